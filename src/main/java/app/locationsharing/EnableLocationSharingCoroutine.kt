/*
 * Asks the repository to switch location sharing on or off for one sharing id. It reports the
 * outcome through the view model's state callbacks and stores the response in locationStatus.
 */
package app.locationsharing

import app.delegates.DataIOException

class EnableLocationSharingCoroutine(val viewModel: LocationSharingViewModel,
                                     val sharingId : Int,
                                     val enable :Int) {


    suspend fun execute() {
        try {
            val response =
                viewModel.gpsRepository.enableOrDisableLocationSharing(sharingId, enable)

            response?.let {
                if (response.status == 200) {
                    viewModel.state?.onSuccess(response.message)

                } else
                    viewModel.state?.onError(response.message)

                // This runs for success and error statuses alike, so locationStatus holds the
                // latest non-null response either way.
                viewModel.locationStatus.value = response

            }
        } catch (e: DataIOException) {
            viewModel.state?.onError(e.message ?: "Failed to update location sharing status")
        } catch (e: Exception) {
            viewModel.state?.onError(e.message ?: "Failed to update location sharing status")
        }
    }


}
