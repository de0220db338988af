/*
 * Sends a leave-circle request for the current user with the activity's pass value. The first
 * non-null response is reported in a success or error toast, and then the screen is left. The
 * observer detaches on that response, so there is only one toast and one back navigation. Errors
 * raised while building the request give a generic error toast instead.
 */
package app.circle.member

import android.util.Log
import com.calterex.sysavio.ui.activities.circle.member.MemberListActivity
import app.delegates.AddressResolver
import app.delegates.showErrorToast
import app.delegates.showSuccessToast
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Observer

private const val TAG = "MemberListActivity"

class LeaveCircleCoroutine(private val activity: MemberListActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            Log.d(TAG, "UserId: ${AddressResolver.currentUserId}")
            Log.d(TAG, "CircleId: ${activity.circle.id}")
            val passString = activity.pass.value

            val liveData = activity.viewModel.gpsRepository
                .leaveCircle(
                    AddressResolver.currentUserId,
                    activity.circle.id,
                    passString
                )
            liveData.observe(activity, Observer {
                it ?: return@Observer
                liveData.removeObservers(activity)
                Log.d(TAG, "Response: $it")
                if (it.status == 200) {
                    activity.context.showSuccessToast(it.message)
                } else {
                    activity.context.showErrorToast(it.message)
                }
                // Runs for success and failure alike, so the user is taken back either way.
                activity.onBackPressed()
            })
        } catch (e: Exception) {
            activity.context.showErrorToast("Failed to leave the circle")
            Log.e(TAG, "ERROR: ", e)
        }
    }
}
