/*
 * Loads the members of the activity's circle. It shows the loading group, asks the repository for
 * the school details as LiveData, and handles only the first non-null response. A 200 status
 * replaces the parent and child lists, refreshes both adapters, and then calls bindCircle and
 * listenToMembers.
 */
package app.gps.viewmodel.fifth

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.Group
import app.delegates.showErrorToast
import app.di.ViewIds
import com.calterex.sysavio.ui.activities.circle.school.SchoolActivity

suspend fun SchoolActivity.fetchCircleMembers() {
    try {
        val progressbar = findViewById<Group>(ViewIds.gpSchoolListLoading)
        progressbar.visibility = View.VISIBLE
        val circleId = circle.id
        Log.d("SchoolActivity", "Circle Id: $circleId")
        val schoolDetails = viewModel.gpsRepository.getSchoolDetails(circle.id)
        schoolDetails.observe(this, { apiResponse ->
            if (apiResponse != null) {
                // Only the first response is handled
                schoolDetails.removeObservers(this)
                // The loading group is hidden for every non-null response, so a non-200 status
                // just hides it and shows nothing else.
                val dismissLoading= findViewById<Group>(ViewIds.gpSchoolListLoading)
                dismissLoading.visibility = View.GONE
                if (apiResponse.status == 200) {
                    try {
                        // A null circleDetails returns from the lambda only, leaving the lists,
                        // adapters and binding untouched.
                        val circleDetails = apiResponse.circleDetails ?: return@observe
                        // An empty list from the server keeps the old members. For example, zero
                        // parents leaves the previous parent list shown.
                        if (circleDetails.parents.isNotEmpty()) {
                            parentMembers.clear()
                            parentMembers.addAll(circleDetails.parents)
                        }
                        if (circleDetails.children.isNotEmpty()) {
                            childMembers.clear()
                            childMembers.addAll(circleDetails.children)
                        }
                        parentAdapter.notifyDataSetChanged()
                        childAdapter.notifyDataSetChanged()
                        // Binding and listening run only after both adapters have been told about
                        // the new lists.
                        bindCircle(circle)
                        listenToMembers()
                    } catch (e: Exception) {
                        Log.e("SchoolActivity","ERROR: ",e)
                    }
                }
            }
        })
    } catch (e: Exception) {
        // This catch covers only errors thrown while starting the request. Errors inside the
        // observer are caught by the inner try and are only logged, without a toast.
        Log.e("SchoolActivity","ERROR: ",e)
        showErrorToast("Failed to load member list")
        val dismissLoading= findViewById<Group>(ViewIds.gpSchoolListLoading)
        dismissLoading.visibility = View.GONE
    }
}
