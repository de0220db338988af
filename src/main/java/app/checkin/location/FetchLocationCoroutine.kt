/*
 * Reads the last known location from the activity's fused location client by awaiting the task as
 * a deferred. It stores the result on the activity and passes its coordinates to the activity's
 * static update.
 */
package app.checkin.location

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.calterex.sysavio.ui.activities.checkin.CheckInActivity
import kotlinx.coroutines.tasks.asDeferred

class FetchLocationCoroutine(
    private val activity: CheckInActivity
) {

    suspend fun fetch() {

        try {
            val lastLocation =
                activity.fusedLocationProviderClient.lastLocation.asDeferred().await()

            activity.apply {
                currentLocation = lastLocation


                CheckInActivity.updateCurrentLocation(this,
                    LatLng(
                        lastLocation.latitude,
                        lastLocation.longitude
                    )
                )
            }

        } catch (e: Exception) {
            // Any failure is only logged, so the caller never sees an exception.
            Log.d("CheckInActivity", "Error")
        }
    }

}
