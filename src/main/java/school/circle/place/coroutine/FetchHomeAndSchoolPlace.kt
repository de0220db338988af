/*
 * Loads a member's saved home and school places into the rvHWS list with Groupie. The progress bar
 * is shown first, and every non-null response hides it. On a 200 status, the code builds a fresh
 * GroupAdapter with one SavedPlaceItem per entry in hws. The observer is never removed, so each
 * later emission replaces the adapter.
 */
package school.circle.place.coroutine

import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import com.calterex.sysavio.data.groupie.SavedPlaceItem
import com.calterex.sysavio.ui.activities.circle.school.place.SchoolMemberPlaceActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

suspend fun SchoolMemberPlaceActivity.fetchHomeAndSchoolPlace() {
    try {
        findViewById<ProgressBar>(ViewIds.pbSchoolMember).visibility = View.VISIBLE
        Log.d("SchoolMemberPlace", "CircleId: ${member.circleId}")
        Log.d("SchoolMemberPlace", "MemberId: ${member.userId}")
        viewModel.gpsRepository.getHomeAndSchoolAddress( member.circleId, member.userId).observe(this,{
            if (it != null) {
                findViewById<ProgressBar>(ViewIds.pbSchoolMember).visibility = View.GONE
                if (it.status == 200) {
                    val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                        // The inner it is each hws entry and shadows the outer response.
                        addAll(it.hws.map {
                            SavedPlaceItem(it, savedPlaceListener)
                        })
                        findViewById<RecyclerView>(ViewIds.rvHWS).adapter = this

                    }
                    // The click listener goes onto the adapter already attached to rvHWS, so it
                    // also applies to the visible list.
                    groupAdapter.setOnItemClickListener(SchoolPlaceItemClickListener(this))
                }
            }
        })

    } catch (e: Exception) {
        // Setup failures hide the progress bar and are logged only at debug level, with no toast.
        findViewById<ProgressBar>(ViewIds.pbSchoolMember).visibility = View.GONE
        Log.d("SchoolMemberPlace", "ERROR: ", e)
    }
}
