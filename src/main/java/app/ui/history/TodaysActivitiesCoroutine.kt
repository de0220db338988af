package app.ui.history

import app.delegates.DataIOException

class TodaysActivitiesCoroutine(private val viewModel: CurrentLocationViewModel,
                                private val userId: Int
) {

    suspend fun run() {
        try {
            // onDone fires before the request; a null result produces no further callback.
            viewModel.callback?.onDone()
            viewModel.repository.getRecentActivities(
                userId
            )
                ?.let {
                    // Only status 200 reaches onSuccess.
                    if(it.status == 200){
                        viewModel.callback?.onSuccess(it)
                    }else{
                        viewModel.callback?.onError(it.message)
                    }
                }
        } catch (e: DataIOException) {
            viewModel.callback?.onError(e.message!!)
        } catch (e: Exception) {
            viewModel.callback?.onError(e.message!!)
        }
    }
}
