/*
 * Joins an existing circle with the code typed into the OTP view, following the same LiveData flow
 * as circle creation. A status-200 response saves the user, opens MainActivity and finishes this
 * screen. Otherwise the response message is shown in a toast.
 */
package app.circle.createorjoin

import android.content.Intent
import android.util.Log
import app.di.ViewIds
import app.delegates.ToastHelper
import com.mukesh.OtpView
import com.calterex.sysavio.ui.activities.circle.createorjoin.CreateOrJoinCircleActivity
import com.calterex.sysavio.ui.activities.main.MainActivity

internal suspend fun CreateOrJoinCircleActivity.joinCircle() {

    // The code is read once, before the request, and passed on exactly as typed, with no length or
    // empty check here.
    val code = findViewById<OtpView>(ViewIds.optCreateOrJoin).text.toString()

    try {
        val circleLiveData = viewModel.gpsRepository
            .joinCircle(currentUser.id, code)

        // The observer is bound to this activity's lifecycle, so it gets the response only while
        // the activity is at least started.
        circleLiveData.observe(this) { response ->
            response?.let {

                // Only the first response is handled
                circleLiveData.removeObservers(this)

                if (it.status == 200) {
                    saveUser()
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()

                } else {
                    ToastHelper.showSuccessToast(toastHelper, it.message)
                }
            }
        }

    } catch (e: Exception) {
        Log.e("CreateOrJoinCircle", "ERROR: ", e)
        ToastHelper.showSuccessToast(toastHelper, "Failed to join the cirlce")
    }
}
