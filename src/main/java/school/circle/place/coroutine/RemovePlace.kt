/*
 * Asks the repository to delete placeId for the member in the member's circle, sending the
 * signed-in user's id and password.
 */
package school.circle.place.coroutine

import android.util.Log
import androidx.lifecycle.Observer
import app.delegates.showErrorToast
import app.delegates.showSuccessToast
import com.calterex.sysavio.ui.activities.circle.school.place.SchoolMemberPlaceActivity

suspend fun SchoolMemberPlaceActivity.removePlace(placeId: Int) {
    try {
        // The member's user id is sent as a string.
        viewModel.gpsRepository.deletePlaceFromSchool(
            user.id,
            password, placeId,
            member.circleId,
            member.userId.toString()
        )
            .observe(this, Observer { response ->
                if (response != null) {
                    // The observer stays attached, so every non-null emission logs and shows a
                    // toast again.
                    Log.d("SchoolMemberPlace", "Response: ${response}")
                    if (response.status == 200) {
                        // The observer's only action is this toast. It does not reload or change
                        // the place list.
                        showSuccessToast(response.message)
                    } else {
                        showErrorToast(response.message)
                    }
                }
            })
    } catch (e: java.lang.Exception) {
        // This path covers only errors thrown while starting the request.
        showErrorToast("Failed to remove place")
        Log.e("SchoolMemberPlace","ERRORP: ",e)
    }
}
