/*
 * Loads battery alert settings for a user and circle into alertResponse; a null response changes
 * nothing, and any exception goes to callback.onError with a fallback message.
 */
package app.battery

import app.delegates.DataIOException

suspend fun getBatteryAlertSettingsCoroutine(viewModel: BatteryViewModel, userId: Int, circleId: Int){
    try {
        val response = viewModel.gpsRepository.getBatteryAlertSettings(userId,circleId)

        response?.let{
            viewModel.alertResponse.value = (it)
        }
    } catch (e: DataIOException) {
        viewModel.callback?.onError(e.message ?: "Failed to load battery alerts")
    }catch (e: Exception){
        viewModel.callback?.onError(e.message ?: "Failed to load battery alerts")
    }

}
