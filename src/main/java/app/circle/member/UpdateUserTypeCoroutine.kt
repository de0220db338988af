/*
 * Asks the repository to change a member's user type and role in the activity's circle, acting as
 * the current user. The server's message is shown as a success or error toast. Only the first
 * non-null response is handled, since the observer detaches itself then. Unlike leaving, the
 * screen stays open, and the member list is not reloaded here.
 */
package app.circle.member

import android.util.Log
import com.calterex.sysavio.data.db.model.Member
import com.calterex.sysavio.ui.activities.circle.member.MemberListActivity
import app.delegates.showErrorToast
import app.delegates.showSuccessToast
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Observer

private const val TAG = "MemberListActivity"

class UpdateUserTypeCoroutine(
    private val activity: MemberListActivity,
    private val member: Member,
    private val userType: String,
    private val role: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val liveData = activity.viewModel.gpsRepository
                .updateUserType(
                    activity.currentUser.id,
                    member.userId,
                    activity.circle.id,
                    userType,
                    role
                )
            liveData.observe(activity, Observer {
                // Null values are skipped, and the observer stays attached until a real response
                // arrives.
                it ?: return@Observer
                liveData.removeObservers(activity)
                if (it.status == 200) {
                    activity.context.showSuccessToast(it.message)
                } else {
                    activity.context.showErrorToast(it.message)
                }
            })
        } catch (e: Exception) {
            activity.context.showErrorToast("Failed to update user type")
            Log.e(TAG, "ERROR", e)
        }
    }
}
