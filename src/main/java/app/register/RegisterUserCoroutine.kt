/*
 * Checks the registration form, checks that a network is connected, then builds a registration
 * request and sends it through the view model's repository as a suspending call, so it must run
 * inside a coroutine. While the request runs, the Next button is disabled and a loading group is
 * shown. Both are restored when the server returns an error status or when an exception is thrown.
 * On status 200 the phone number and password are saved to shared preferences, and then
 * completeRegistration receives the returned user.
 */
package app.register

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import android.util.Patterns
import android.view.View
import androidx.constraintlayout.widget.Group
import com.google.android.material.textfield.TextInputEditText
import com.calterex.sysavio.data.network.request.RegisterRequestBody
import com.calterex.sysavio.ui.activities.register.RegisterActivity
import app.delegates.AddressResolver.fcmToken
import app.di.ViewIds
import android.widget.Button

suspend fun RegisterActivity.registerNewUser() {
    val name = findViewById<TextInputEditText>(ViewIds.etProfileName).text.toString()
    val email = findViewById<TextInputEditText>(ViewIds.etProfileEmail).text.toString()
    val password = findViewById<TextInputEditText>(ViewIds.etPassword).text.toString()

    // Build.ID is the label of the system build, so every device on the same build sends the same
    // value.
    val deviceId = Build.ID

    if (name.isEmpty()) {
        toastMe.showWarningToast("Enter your name")
    } else if (email.isEmpty()) {
        toastMe.showWarningToast(
            "Enter your email address"
        )
    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
        toastMe.showWarningToast(
            "Email address not valid"
        )
    } else {
        val os = "android"
        val profilePicture = profilePictureBase64

        val connectivityManager =
            applicationContext.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when there is no default network, so a missing network and a
        // disconnected one both lead to the warning in the else branch.
        if (networkInfo != null && networkInfo.isConnected) {
            Log.d("RegisterActivity", fcmToken)
            val phoneNum = phoneNumber
            val operator = countryName
            // Arguments are positional, so their order must match the parameter order of
            // RegisterRequestBody.
            val registerRequestBody =
                RegisterRequestBody(
                    name,
                    phoneNum,
                    email,
                    password,
                    deviceId,
                    os,
                    operator,
                    profilePicture,
                    fcmToken
                )
            try {
                // The button is disabled before the suspending call so the user cannot submit a
                // second request while this one runs.
                findViewById<Button>(ViewIds.btnProfileNext).isEnabled = false
                findViewById<Group>(ViewIds.gpLoadingRegister).visibility = View.VISIBLE
                val registerResponse = viewModel.gpsRepository
                    .registerNewUser(registerRequestBody)
                if (registerResponse != null) {
                    // Only status 200 counts as success. Any other status shows the server's error
                    // text and restores the form so the user can retry.
                    if (registerResponse.status == 200) {
                        // The credentials are saved before completeRegistration runs, so they
                        // already exist when it is called.
                        sharedPref.putString("pref_user_phone_number", phoneNum)
                        sharedPref.putString("pref_user_password", password)
                        completeRegistration(registerResponse.user)
                    } else {
                        toastMe.showErrorToast(registerResponse.error)
                        findViewById<Group>(ViewIds.gpLoadingRegister).visibility = View.GONE
                        findViewById<Button>(ViewIds.btnProfileNext).isEnabled = true
                    }
                }
            } catch (ex: Exception) {
                // This catch receives any exception from the request or from the steps after it,
                // including network failures, and it restores the form.
                Log.e("RegisterActivity", "ERROR", ex)
                findViewById<Group>(ViewIds.gpLoadingRegister).visibility = View.GONE
                findViewById<Button>(ViewIds.btnProfileNext).isEnabled = true
                toastMe.showErrorToast(
                    "Failed to register. Please check internet connection"
                )
            }
        } else {
            toastMe.showWarningToast(
                "Please connect your internet"
            )
        }
    }
}
