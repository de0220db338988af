/*
 * Submits the invite code from the join screen. It shows a loading group, disables the submit
 * button and asks the repository to join the circle. Both are restored when the first non-null
 * response arrives, or when starting the request throws. A status-200 response closes the screen,
 * and any other status shows the message from the response.
 */
package app.circle.join

import android.util.Log
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.Group
import app.di.ViewIds
import app.delegates.ToastHelper
import com.mukesh.OtpView
import com.calterex.sysavio.ui.activities.circle.join.JoinCircleActivity

internal suspend fun JoinCircleActivity.joinToTheCircle() {

    val inviteCode = findViewById<OtpView>(ViewIds.otpView).text.toString()
    // An empty code stops here with a warning, before any loading state is shown or request is
    // sent.
    if (!inviteCode.isNotEmpty()) {
        ToastHelper.showWarningToast(toastHelper, "Enter invite code")
        return
    }

    try {
        findViewById<Group>(ViewIds.gpJoinCircleLoading).visibility = View.VISIBLE
        findViewById<Button>(ViewIds.btnJoinCircleSubmit).isEnabled = false

        val circleLiveData = viewModel.gpsRepository
            .joinCircle(currentUser.value.id, inviteCode)

        circleLiveData.observe(this) { response ->
            response?.let {

                // Only the first response is handled
                circleLiveData.removeObservers(this)

                // The UI is restored before the status is checked, so every outcome leaves the
                // button enabled again.
                findViewById<Group>(ViewIds.gpJoinCircleLoading).visibility = View.GONE
                findViewById<Button>(ViewIds.btnJoinCircleSubmit).isEnabled = true

                if (it.status == 200) {
                    ToastHelper.showErrorToast(toastHelper, it.message)
                    finish()
                } else {
                    ToastHelper.showSuccessToast(toastHelper, it.message)
                }
            }
        }

    } catch (e: Exception) {
        Log.e("JoinCircleActiv", "ERROR: ", e)
        ToastHelper.showSuccessToast(toastHelper, "Failed to join circle")
        findViewById<Group>(ViewIds.gpJoinCircleLoading).visibility = View.GONE
        findViewById<Button>(ViewIds.btnJoinCircleSubmit).isEnabled = true
    }
}
