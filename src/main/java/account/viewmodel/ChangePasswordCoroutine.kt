package account.viewmodel

import app.delegates.DataIOException
import java.net.HttpURLConnection

suspend fun changePasswordCoroutine(viewModel: AccountViewModel, phone: String, currentPassword: String, password: String){
    try {
        val response = viewModel.gpsRepository.changePassword(phone,
            currentPassword, password)

        // A null response reaches no callback at all. Only an HTTP 200 status counts as success;
        // any other status passes the server's message to onError.
        response?.let{
            if(it.status == HttpURLConnection.HTTP_OK){
                viewModel.callback?.onSuccess(it)
            }
            else{
                viewModel.callback?.onError(it.message)
            }

        }
    } catch (e: DataIOException) {
        viewModel.callback?.onError(e.message ?: "Failed to change password")
    }catch (e: Exception){
        viewModel.callback?.onError(e.message ?: "Failed to change password")
    }
}
