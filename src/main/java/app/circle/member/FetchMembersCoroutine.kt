/*
 * Shows the loading group, asks the repository for the circle's details as LiveData, and fills the
 * activity's member list from the first non-null response. The observer removes itself on that
 * response, so later emissions are ignored. The loading group is then hidden whatever the status.
 * Failures while starting the request show an error toast and hide the menu item.
 */
package app.circle.member

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.calterex.sysavio.ui.activities.circle.member.MemberListActivity
import app.di.ViewIds
import app.delegates.showErrorToast
import kotlinx.coroutines.CoroutineScope

private const val TAG = "MemberListActivity"

class FetchMembersCoroutine(private val activity: MemberListActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            activity.findViewById<Group>(ViewIds.gpMemberListLoading).visibility = View.VISIBLE
            val liveData = activity.viewModel.gpsRepository
                .getCircleDetails(activity.circle.id)
            liveData.observe(activity, Observer {
                // Null values are skipped without removing the observer, so it keeps waiting for a
                // real response.
                it ?: return@Observer
                liveData.removeObservers(activity)
                if (it.status == 200) {
                    try {
                        activity.memberList.clear()
                        // A null member list throws here and lands in the catch below, which
                        // leaves the screen.
                        activity.memberList.addAll(it.circleDetails?.members!!)
                        activity.memberAdapter.notifyDataSetChanged()
                        activity.refreshUi()
                    } catch (e: Exception) {
                        Log.e(TAG, "ERROR: ", e)
                        activity.onBackPressed()
                    }

                }
                activity.findViewById<Group>(ViewIds.gpMemberListLoading).visibility =
                    View.GONE
            })
        } catch (e: Exception) {
            Log.e(TAG, "ERROR: ", e)
            activity.context.showErrorToast("Failed to load member list")
            activity.menuItem?.isVisible = false
            activity.findViewById<Group>(ViewIds.gpMemberListLoading).visibility = View.GONE
        }
    }
}
