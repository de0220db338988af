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
        // A null or non-String value makes this cast throw, which the catch below reports as a
        // failure toast.
        val password = password.value as String
        val leaveResult = viewModel.gpsRepository.leaveCircle(user,circle.id,password)
        leaveResult.observe(this, { apiResponse ->
            if (apiResponse != null) {
                // Only the first response is handled
                leaveResult.removeObservers(this)
                Log.d("SchoolActivity", "Response: $apiResponse")
                if (apiResponse.status == 200) {
                    context.showErrorToast(apiResponse.message)
                } else {
                    context.showSuccessToast(apiResponse.message)
                }
                // The screen closes after any non-null response, whatever its status.
                onBackPressed()
            }
        })
    } catch (e: Exception) {
        context.showSuccessToast("Failed to leave the circle")
        Log.e("SchoolActivity", "ERROR: ", e)
    }
}
