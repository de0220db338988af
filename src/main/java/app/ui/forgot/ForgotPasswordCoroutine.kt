/*
 * Sends a phone number and a new password to the repository's forgotPassword call and reports the
 * result through viewModel.callback. onDone is called before the request. After that, status 200
 * leads to onSuccess and any other status leads to onError with the reply's message.
 */
package app.ui.forgot

import android.util.Log
import app.delegates.DataIOException

class ForgotPasswordCoroutine(private val viewModel: ForgotPasswordViewModel,
                              private val phoneNumber: String,
                              private val password: String) {

    suspend fun run() {
        try {
            Log.d("ForgotPasswordAct", "phoneNumber: "+phoneNumber)
            viewModel.callback?.onDone()
            viewModel.gpsRepository.forgotPassword(
                phoneNumber,
                password
            )
                ?.let {
                    if(it.status == 200){
                        viewModel.callback?.onSuccess(it)
                    }else{
                        viewModel.callback?.onError(it.message)
                    }
                }
        } catch (e: DataIOException) {
            // A thrown exception with no message is reported with the fixed fallback text.
            viewModel.callback?.onError(e.message ?: "Failed to reset password")
        } catch (e: Exception) {
            viewModel.callback?.onError(e.message ?: "Failed to reset password")
        }
    }
}
