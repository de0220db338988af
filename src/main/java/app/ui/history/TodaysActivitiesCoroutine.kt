/*
 * Fetches the recent activities for userId and reports them through viewModel.delegate. onDone is
 * called before the request. After that, status 200 leads to onSuccess and any other status leads
 * to onError. A null reply adds no further callback.
 */
package app.ui.history

import app.delegates.DataIOException

class TodaysActivitiesCoroutine(private val viewModel: FriendViewModel,
                                private val userId: Int
) {

    suspend fun run() {
        try {
            viewModel.delegate?.onDone()
            viewModel.gpsRepository.getRecentActivities(
                userId
            )
                ?.let {
                    if(it.status == 200){
                        viewModel.delegate?.onSuccess(it)
                    }else{
                        viewModel.delegate?.onError(it.message)
                    }
                }
        } catch (e: DataIOException) {
            // Any exception becomes onError, with the fixed fallback text used when the exception
            // has no message.
            viewModel.delegate?.onError(e.message ?: "Failed to load history")
        } catch (e: Exception) {
            viewModel.delegate?.onError(e.message ?: "Failed to load history")
        }
    }
}
