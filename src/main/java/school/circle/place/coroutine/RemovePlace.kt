package school.circle.place.coroutine

import android.util.Log
import androidx.lifecycle.Observer
import app.delegates.showErrorToast
import app.delegates.showSuccessToast
import com.calterex.sysavio.ui.activities.circle.school.place.SchoolMemberPlaceActivity

suspend fun SchoolMemberPlaceActivity.removePlace(placeId: Int) {
    try {
        // With no current user loaded, !! throws here and the catch shows the failure toast; the
        // member's user id is sent as a string.
        viewModel.repository.deletePlaceFromSchool(
            currentUser.value!!.id,
            token.value, placeId,
            member.circleId,
            member.userId.toString()
        )
            .observe(this, Observer { response ->
                if (response != null) {
                    Log.d("SchoolMemberPlace", "Response: ${response}")
                    if (response.status == 200) {
                        context.showErrorToast(response.message)
                    } else {
                        context.showSuccessToast(response.message)
                    }
                }
            })
    } catch (e: java.lang.Exception) {
        context.showSuccessToast("Failed to remove place")
        Log.e("SchoolMemberPlace","ERRORP: ",e)
    }
}
