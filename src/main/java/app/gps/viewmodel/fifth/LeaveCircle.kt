/*
 * Removes the current user from the activity's circle using the stored password. It observes the
 * repository's LiveData once, shows the server's message as a success or error toast, and then
 * leaves the screen.
 */
package app.gps.viewmodel.fifth

import android.util.Log
import app.delegates.AddressResolver
import app.delegates.showErrorToast
import app.delegates.showSuccessToast
import com.calterex.sysavio.ui.activities.circle.school.SchoolActivity

suspend fun SchoolActivity.leaveCircle() {
    try {
        val user = AddressResolver.currentUserId
        Log.d("SchoolActivity", "UserId: $user")
        Log.d("SchoolActivity", "CircleId: ${circle.id}")
        val leaveResult = viewModel.gpsRepository.leaveCircle(user,circle.id,password)
        leaveResult.observe(this, { apiResponse ->
            if (apiResponse != null) {
                // Only the first response is handled
                leaveResult.removeObservers(this)
                Log.d("SchoolActivity", "Response: $apiResponse")
                if (apiResponse.status == 200) {
                    showSuccessToast(apiResponse.message)
                } else {
                    showErrorToast(apiResponse.message)
                }
                // This runs whatever the status, so the screen also closes after a failed leave.
                onBackPressed()
            }
        })
    } catch (e: Exception) {
        // This path covers only errors thrown before the observer is attached. It does not
        // navigate back.
        showErrorToast("Failed to leave the circle")
        Log.e("SchoolActivity", "ERROR: ", e)
    }
}
