/*
 * Runs one phone-number check through the view model's repository and reports the outcome to the
 * view model's state callbacks. execute is a suspend function, so callers invoke it from a
 * coroutine. A null state drops every report.
 */
package app.login

import app.delegates.DataIOException
import java.net.SocketTimeoutException

class CheckPhoneNumberRequest(private val viewModel: LoginViewModel, private val phoneNumber: String) {


    suspend fun execute()
    {


        try {
            // Signalled before the request, so onDone fires even when the check then fails or
            // throws.
            viewModel.state?.onDone()

            val response =
                viewModel.gpsRepository.checkPhoneNumber( phoneNumber)

            // A null response ends the call with only onDone reported, with no success or error.
            response?.let {

                // Only status 200 counts as success; a missing server message falls back to a
                // default text.
                if (response.status == 200) {
                    viewModel.state?.onSuccess(response)
                        } else
                    viewModel.state?.onError(response.message ?: "Invalid number")
            }


        }catch (e: DataIOException) {
            // DataIOException and SocketTimeoutException are matched before the general Exception
            // handler, so each keeps its own fallback text.
            viewModel.state?.onError(e.message ?: "Failed to check")

        } catch (e: SocketTimeoutException) {
            viewModel.state?.onError(e.message ?: "Timeout")

        } catch (e: Exception) {
            viewModel.state?.onError(e.message ?: "Failed to check" )

        }



    }


}
