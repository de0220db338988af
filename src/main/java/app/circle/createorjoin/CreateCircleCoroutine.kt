/*
 * Creates a circle named "Family" for the current user and reacts to the LiveData the repository
 * returns. A status-200 response saves the user, opens MainActivity and closes this screen. Any
 * other status shows the response message as an error toast.
 */
package app.circle.createorjoin

import android.content.Intent
import android.util.Log
import app.delegates.ToastHelper
import com.calterex.sysavio.ui.activities.circle.createorjoin.CreateOrJoinCircleActivity
import com.calterex.sysavio.ui.activities.main.MainActivity

internal suspend fun CreateOrJoinCircleActivity.createCircle() {
    try {
        val circleLiveData = viewModel.gpsRepository
            .createNewCircle(currentUser.id, "Family")

        // Null emissions are skipped. The first non-null one removes this activity's observers, so
        // navigation runs at most once.
        circleLiveData.observe(this) { response ->
            response?.let {

                // Only the first response is handled
                circleLiveData.removeObservers(this)

                if (it.status == 200) {
                    saveUser()
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()

                } else {
                    ToastHelper.showErrorToast(toastHelper, it.message)
                }
            }
        }

    } catch (e: Exception) {
        Log.e("CreateOrJoinCircle", "ERROR", e)
        ToastHelper.showErrorToast(toastHelper, "Failed to create circle")
    }
}
