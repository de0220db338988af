/*
 * Creates a school circle from the activity's name and danger distance fields. Each field is
 * checked for emptiness before anything is sent. The repository's live data is observed until a
 * non-null response arrives, which is shown as a success or error toast before the activity
 * finishes.
 */
package app.circle.create

import android.util.Log
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.calterex.sysavio.ui.activities.circle.create.CreateCircleActivity
import com.calterex.sysavio.R
import app.delegates.showErrorToast
import app.delegates.showSuccessToast
import app.delegates.showWarningToast

class CreateSchoolCircleCoroutine(
    private val activity: CreateCircleActivity
) {

    suspend fun createSchoolCircle() {
        val circleName = activity.findViewById<TextInputEditText>(R.id.etCreateSchoolCircleName)
            .text.toString()

        // The danger distance stays raw text and is passed to the repository unparsed.
        val dangerDistance =
            activity.findViewById<TextInputEditText>(R.id.etCreateSchoolCircleDangerDistance)
                .text.toString()

        if (circleName.isEmpty()) {
            CreateCircleActivity.getToastMe(activity).showWarningToast(
                msg = "Enter circle name"
            )
            return
        } else if (dangerDistance.isEmpty()) {
            // Name is checked first, so with both fields empty only the name warning shows.
            CreateCircleActivity.getToastMe(activity).showWarningToast(
                msg = "Enter danger distance"
            )
            return
        }

        try {
            val liveData = activity.viewModel.gpsRepository
                .createSchoolCircle(
                    userId = activity.currentUser.id,
                    circleName = circleName,
                    dangerDistance = dangerDistance
                )

            // Bound to the activity's lifecycle, so callbacks run on the main thread.
            liveData.observe(activity, Observer { response ->
                if (response != null) {
                    // Removing observers after the first non-null response stops repeat toasts or
                    // finishes.
                    liveData.removeObservers(activity)

                    if (response.status == 200) {
                        CreateCircleActivity.getToastMe(activity).showSuccessToast(
                            msg = response.message
                        )
                    } else {
                        CreateCircleActivity.getToastMe(activity).showErrorToast(
                            msg = response.message
                        )
                    }

                    // Finishing happens on either status, closing the screen even after a
                    // rejection.
                    activity.finish()
                }
            })

        } catch (e: Exception) {
            // Catches only exceptions raised while starting the request, not inside the observer.
            CreateCircleActivity.getToastMe(activity).showErrorToast(
                msg = "Failed to create circle"
            )
            Log.e("CreateCircleAct", "ERROR: ", e)
        }
    }

}
