/*
 * Loads one user's location sharing status from the repository into the view model's
 * locationStatus, and sends any thrown exception to the state's onError.
 */
package app.locationsharing

import app.delegates.DataIOException

class GetLocationStatusCoroutine(val viewModel: LocationSharingViewModel,val userId: Int) {


    suspend fun execute() {


        try {
            val response =
                viewModel.gpsRepository.getLocationStatus(userId)


                // No onSuccess callback is made here.
                viewModel.locationStatus.value = response


        } catch (e: DataIOException) {
            viewModel.state?.onError(e.message ?: "Failed to load location sharing status")
        } catch (e: Exception) {
            viewModel.state?.onError(e.message ?: "Failed to load location sharing status")
        }
    }
}
