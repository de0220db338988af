package app.battery

import app.delegates.DataIOException

suspend fun setBatteryAlertSettingsCoroutine(viewModel: BatteryViewModel, userId: Int, circleId: Int, percentage: Int, switchState: String){
    try {
        val response = viewModel.gpsRepository.setBatteryAlertSettings(userId,circleId, percentage, switchState)

        response?.let{
            // Only a 200 status replaces alertResponse, so a rejected update keeps the previously
            // loaded settings and shows the server's message.
            if(it.status == 200){
                viewModel.alertResponse.value = (it)
            } else {
                viewModel.callback?.onError(it.message)
            }
        }
    } catch (e: DataIOException) {
        viewModel.callback?.onError(e.message ?: "Failed change status")
    }catch (e: Exception){
        viewModel.callback?.onError(e.message ?: "Failed change status")
    }

}
