/*
 * Loads the weekly drives of the friend held by a RecentDrivingActivity and switches that screen
 * between its loading, empty and list views. It reads the friend, the repository, the adapter and
 * the item builder from the activity and changes its views directly, so run() has to be called
 * where touching views is allowed. The loading view is shown before the request and hidden when
 * the request ends. A missing reply, any status other than 200, an empty drive list or any
 * exception all end with only the empty view visible.
 */
package app.ui.driving.recent

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.calterex.sysavio.R
import com.calterex.sysavio.data.groupie.LocationHistoryHeaderItem
import com.calterex.sysavio.ui.activities.driving.recent.RecentDrivingActivity
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Section

class FetchAllActivitiesCoroutine(private val activity: RecentDrivingActivity) {

    suspend fun run() {
        try {
            Log.d("RecentDriving", "friendId: "+activity.friend.userId)
            activity.findViewById<LinearLayout>(R.id.llRecentDrivingLoading).visibility = View.VISIBLE
            // Suspends until the repository answers, and the loading view stays visible during
            // that time.
            val response = activity.recentDrivingViewModel.gpsRepository.getWeeklyDrives(
                activity.friend.userId
            )
            if(response == null){
                // No reply: the empty view replaces the loading view.
                activity.findViewById<LinearLayout>(R.id.llRecentDrivingLoading).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.llRecentDrivingEmpty).visibility = View.VISIBLE
                return
            }
            // The loading view is hidden here for both the success branch and the error-status
            // branch.
            activity.findViewById<LinearLayout>(R.id.llRecentDrivingLoading).visibility = View.GONE
            Log.d("RecentDriving", "Response: "+response)
            // Only status 200 can fill the list. Any other status falls to the else branch, which
            // shows the empty view.
            if(response.status == 200) {
                activity.findViewById<LinearLayout>(R.id.llRecentDrivingEmpty).visibility = View.GONE
                activity.findViewById<RecyclerView>(R.id.rvRecentDriving).visibility = View.VISIBLE
                val drives = response.recentDrives
                // A 200 reply with a null or empty drive list still shows the empty state. The
                // list was made visible just above, so it has to be hidden again here.
                if(drives != null && drives.isNotEmpty()) {
                    for (drive in drives) {
                        // One expanded group per container: header plus its trips
                        val mItem: ExpandableGroup =
                            ExpandableGroup(
                                LocationHistoryHeaderItem(
                                    drive.title
                                ),
                                true
                            )
                        // The trips go into a Section that is added as the group's child, so they
                        // show under the header. The true passed above makes the group start
                        // expanded.
                        val historyItems: Section =
                            Section(
                                RecentDrivingActivity.createHistoryItems(
                                    activity, drive.trips
                                )
                            )
                        mItem.add(historyItems)
                        activity.adapter.add(mItem)
                    }
                } else {
                    activity.findViewById<RecyclerView>(R.id.rvRecentDriving).visibility = View.GONE
                    activity.findViewById<LinearLayout>(R.id.llRecentDrivingEmpty).visibility = View.VISIBLE
                }
            }else{
                activity.findViewById<RecyclerView>(R.id.rvRecentDriving).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.llRecentDrivingEmpty).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            activity.findViewById<RecyclerView>(R.id.rvRecentDriving).visibility = View.GONE
            activity.findViewById<LinearLayout>(R.id.llRecentDrivingLoading).visibility = View.GONE
            activity.findViewById<LinearLayout>(R.id.llRecentDrivingEmpty).visibility = View.VISIBLE
            Log.e("RecentDriving", "ERROR: ", e)
        }
    }
}
