/*
 * Sends the phone number to the repository's verify call and reports to the view model's state.
 * onDone comes first, then onSuccess for any non-null response, or onError with a fallback message
 * when a call throws.
 */
package app.login

import app.delegates.DataIOException
import java.net.SocketTimeoutException

class VerifyPhoneNumberRequest(private val viewModel: LoginViewModel, private val phoneNumber: String) {


    suspend fun execute()
    {


        try {
            viewModel.state?.onDone()

            val response =
                viewModel.gpsRepository.verifyPhoneNumber( phoneNumber)

            // A null response reports nothing beyond onDone.
            response?.let {

                // No status is tested here, so every non-null response reaches onSuccess.
                viewModel.state?.onSuccess(response)


            }


        }catch (e: DataIOException) {
            viewModel.state?.onError(e.message ?: "Failed to check")

        } catch (e: SocketTimeoutException) {
            // Caught before the general Exception handler so timeouts get their own fallback text.
            viewModel.state?.onError(e.message ?: "Timeout")

        } catch (e: Exception) {
            viewModel.state?.onError(e.message ?: "Failed to check" )

        }



    }


}
