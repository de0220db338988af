package app.battery

import app.delegates.DataIOException

suspend fun setBatteryAlertSettingsCoroutine(viewModel: BatteryViewModel, userId: Int, circleId: Int, percentage: Int, switchState: String){
    try {
        val response = viewModel.gpsRepository.setBatteryAlertSettings(userId,circleId, percentage, switchState)

        response?.let{
            // Only a 200 status replaces alertResponse, so a rejected update keeps the previously
            // loaded settings.
            if(it.status == 200){
                viewModel.alertResponse.value = (it)
            }
        }
    } catch (e: DataIOException) {

    }catch (e: Exception){

    }

}
