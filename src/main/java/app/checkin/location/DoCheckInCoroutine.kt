/*
 * Sends one check-in for a circle through the view model's repository and reports the result to
 * its optional notifier: onDone before the request, then onSuccess on status 200, or onError with
 * the response or exception message.
 */
package app.checkin.location

import app.delegates.DataIOException

class DoCheckInCoroutine(
    private val viewModel: CheckInViewModel,
    private val circleId: Int,
    private val location: String,
    private val note: String
) {

    suspend fun doCheckIn() {
        try {
            viewModel.errorNotifier?.onDone()

            val response =
                viewModel.gpsRepository.doCheckIn(circleId, location, note)

            // A null response triggers no further callback.
            if (response != null) {
                if (response.status == 200) {
                    viewModel.errorNotifier?.onSuccess(response)
                } else {
                    viewModel.errorNotifier?.onError(response.message)
                }
            }
        } catch (e: DataIOException) {
            viewModel.errorNotifier?.onError(e.message ?: "Failed to check in")
        } catch (e: Exception) {
            viewModel.errorNotifier?.onError(e.message ?: "Failed to check in")
        }
    }

}
