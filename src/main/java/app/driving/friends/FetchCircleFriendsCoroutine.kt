/*
 * Launches a coroutine tied to the activity lifecycle that shows the loading panel, fetches the
 * current user's drive friends from the view model's repository and rebuilds the activity's
 * friends list from the response. It passes the friends through withAddresses before adding them,
 * then refreshes the adapter.
 */
package app.driving.friends

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.delegates.AddressResolver.currentUserId
import app.di.ViewIds
import com.calterex.sysavio.ui.activities.driving.friendlist.DrivingActivity
import kotlinx.coroutines.launch

fun DrivingActivity.fetchCircleFriends() = lifecycleScope.launch {
    try {
        findViewById<LinearLayout>(ViewIds.llDrivingLoading).visibility = View.VISIBLE

        drivingViewModel.gpsRepository.getDriveFriends(
            currentUserId
        )?.let { response ->
            findViewById<LinearLayout>(ViewIds.llDrivingLoading).visibility = View.GONE

            // Any non-null response clears the list, so a non-200 status, a null friend list or an
            // empty one all leave the screen with no friends shown.
            friends.clear()
            Log.d("DrivingActivity", "response: $response")
            if (response.status == 200) {
                response.circleFriends?.let {
                    if(it.isNotEmpty())
                        friends.addAll(withAddresses(it))
                }
            }
            adapter.notifyDataSetChanged()
        }
    } catch (e: Exception) {
        Log.d("DrivingActivity", "ERROR: ", e)
        // On failure only the loading panel is hidden, and the friends list and adapter are left
        // as they were.
        findViewById<LinearLayout>(ViewIds.llDrivingLoading).visibility = View.GONE
    }
}
