/*
 * Signs a user in through the repository with username, password and device id, and reports to the
 * view model's state. On status 200, onSuccess gets the whole response.
 */
package app.login

import app.delegates.DataIOException
import java.net.SocketTimeoutException

class DoLoginCoroutine(private val viewModel: LoginViewModel,private val username: String,
                       private val password: String, private val deviceId:String) {


    suspend fun execute()
    {


        try {
            // onDone is called before the sign-in request, so it runs even when the request later
            // fails.
            viewModel.state?.onDone()

            val response =
                viewModel.gpsRepository.doSignIn(username, password, deviceId)

            response?.let {

                // Any status other than 200 goes to onError with the server's message; a null
                // response reports nothing.
                if (response.status == 200) {

                        viewModel.state?.onSuccess(response)


                } else
                    viewModel.state?.onError(response.message)
            }


        }catch (e: DataIOException) {
            viewModel.state?.onError(e.message ?: "Failed to login")

        } catch (e: SocketTimeoutException) {
            // A timeout without a message is reported as "Timeout" rather than the generic login
            // failure text.
            viewModel.state?.onError(e.message ?: "Timeout")

        } catch (e: Exception) {
            viewModel.state?.onError(e.message ?: "Failed to login")

        }



    }


}
