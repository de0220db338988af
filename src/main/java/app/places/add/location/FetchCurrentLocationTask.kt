package app.places.add.location

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.calterex.sysavio.ui.activities.places.add.AddPlaceActivity
import kotlinx.coroutines.tasks.asDeferred

class FetchCurrentLocationTask(
    private val activity: AddPlaceActivity
) {
    suspend fun invoke() {
        try {
            // Suspends until the fused provider's task completes. A failure is only logged, and
            // selectLatLng is skipped.
            activity.currentLocation = activity.fusedLocationClient.lastLocation.asDeferred().await()
            activity.selectLatLng(LatLng(activity.currentLocation!!.latitude, activity.currentLocation!!.longitude))
        } catch (e: Exception) {
            Log.d("AddPlaceActivity", "Error", e)
        }
    }
}
