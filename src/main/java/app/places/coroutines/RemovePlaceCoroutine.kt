/*
 * Deletes one saved place by passing its id, the user id and the stored password value as token to
 * the repository. The returned LiveData is observed with the activity as owner. Status 200 shows
 * the server message as a success toast, any other status shows it as an error toast, and a null
 * response shows nothing.
 */
package app.places.coroutines

import android.util.Log
import androidx.lifecycle.Observer
import app.delegates.ToastHelper as ToastMe
import com.calterex.sysavio.data.network.responses.SavedPlaceResponse
import com.calterex.sysavio.ui.activities.places.list.PlacesActivity

class RemovePlaceCoroutine(private val activity: PlacesActivity, private val placeId: Int) {

    suspend fun remove() {
        try {
            val userId = activity.user.value.id
            val token = activity.userPassword.value
            activity.placesViewModel.gpsRepository.removePlace(userId, placeId, token).observe(activity, object: Observer<SavedPlaceResponse> {
                override fun onChanged(response: SavedPlaceResponse?) {
                    response?.let {
                        when (it.status) {
                            200 -> {
                                ToastMe.showSuccessToast(PlacesActivity.getToastHelper(activity), it.message)
                            }
                            else -> {
                                ToastMe.showErrorToast(PlacesActivity.getToastHelper(activity), it.message)
                            }
                        }
                    }
                }
            })
        } catch (e: java.lang.Exception) {
            // Only failures while starting the request reach here. Neither path refreshes the
            // place list in this class.
            ToastMe.showErrorToast(PlacesActivity.getToastHelper(activity), "Failed to remove place")
            Log.e("PlacesActivity", "ERRORP: ", e)
        }
    }

}
