/*
 * Creates a custom circle named in the activity's text field. An empty name shows a warning and
 * stops. Otherwise the repository's live data is observed until a non-null response arrives, which
 * is shown as a toast before the activity finishes.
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

class CreateCircleCoroutine(
    private val activity: CreateCircleActivity
) {

    suspend fun createCircle() {
        val circleName = activity.findViewById<TextInputEditText>(R.id.etCreateCustomCircleName)
            .text.toString()

        if (circleName.isEmpty()) {
            CreateCircleActivity.getToastMe(activity).showWarningToast(
                "Enter circle name"
            )
            return
        }

        try {
            val liveData = activity.viewModel.gpsRepository
                .createNewCircle(
                    userId = activity.currentUser.id,
                    circleName = circleName
                )

            // The observer is bound to the activity's lifecycle, so callbacks run on the main
            // thread.
            liveData.observe(activity, Observer { response ->
                if (response != null) {
                    // Dropping observers after the first non-null value keeps later emissions from
                    // toasting or finishing again.
                    liveData.removeObservers(activity)

                    if (response.status == 200) {
                        CreateCircleActivity.getToastMe(activity).showSuccessToast(
                            response.message
                        )
                    } else {
                        CreateCircleActivity.getToastMe(activity).showErrorToast(
                            response.message
                        )
                    }

                    // The activity finishes on either status, so a rejected create still closes
                    // the screen.
                    activity.finish()
                }
            })

        } catch (e: Exception) {
            // Only exceptions thrown while starting the request reach here, not ones raised inside
            // the observer.
            CreateCircleActivity.getToastMe(activity).showErrorToast(
                "Failed to create circle"
            )
            Log.e("CreateCircleAct", "ERROR: ", e)
        }
    }

}
