/*
 * Loads the current user's saved places into a PlacesActivity. fetch() shows the loading layout
 * and gets a LiveData of the user's places from the repository. It observes that LiveData with the
 * activity as lifecycle owner, so the callback runs for each value delivered while the activity is
 * active. A status of 200 shows the RecyclerView and binds the mapped places. Any other status, or
 * an error while binding, switches to the empty layout. Exceptions while starting the request show
 * an error toast and the same empty layout.
 */
package app.places.coroutines

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.delegates.ToastHelper as ToastMe
import app.di.ViewIds
import com.calterex.sysavio.data.network.responses.SavedPlaceResponse
import com.calterex.sysavio.ui.activities.places.list.PlacesActivity

class FetchMyPlacesCoroutine(private val activity: PlacesActivity) {

    suspend fun fetch() {
        try {
            activity.findViewById<LinearLayout>(ViewIds.llLoadingPlace).visibility = View.VISIBLE
            activity.findViewById<LinearLayout>(ViewIds.llEmptyPlace).visibility = View.GONE
            val userId = activity.user.value.id
            activity.placesViewModel.gpsRepository.getMyPlaces(userId)
                .observe(activity, object : Observer<SavedPlaceResponse> {
                    override fun onChanged(response: SavedPlaceResponse?) {
                        // A null value changes nothing, so the loading layout stays visible until
                        // a non-null response arrives.
                        response?.let {
                            when(response.status) {
                                200 -> {
                                    try {
                                        activity.findViewById<LinearLayout>(ViewIds.llEmptyPlace).visibility = View.GONE
                                        activity.findViewById<LinearLayout>(ViewIds.llLoadingPlace).visibility = View.GONE
                                        activity.findViewById<RecyclerView>(ViewIds.rvPlaces).visibility = View.VISIBLE
                                        PlacesActivity.bindPlaces(activity, PlacesActivity.mapToItems(activity, response.savedPlaces))
                                        // This return is reached only when binding succeeded, and
                                        // it skips the empty-state lines below.
                                        return
                                    } catch (err: Exception) {
                                        // logged, then falls through to the empty state below
                                        Log.e("PlacesActivity", "ERROR: ", err)
                                    }
                                }
                            }
                            // Reached for any status other than 200, and for a 200 whose binding
                            // threw. For example, status 404 leaves only the empty layout visible.
                            activity.findViewById<RecyclerView>(ViewIds.rvPlaces).visibility = View.GONE
                            activity.findViewById<LinearLayout>(ViewIds.llLoadingPlace).visibility = View.GONE
                            activity.findViewById<LinearLayout>(ViewIds.llEmptyPlace).visibility = View.VISIBLE
                        }
                    }
                })
        } catch (e: Exception) {
            // Covers failures from the view lookups and the repository call. It shows a toast in
            // addition to the empty layout.
            Log.e("PlacesActivity", "ERROR: ", e)
            ToastMe.showErrorToast(PlacesActivity.getToastHelper(activity), "Failed to load saved places.")
            activity.findViewById<RecyclerView>(ViewIds.rvPlaces).visibility = View.GONE
            activity.findViewById<LinearLayout>(ViewIds.llLoadingPlace).visibility = View.GONE
            activity.findViewById<LinearLayout>(ViewIds.llEmptyPlace).visibility = View.VISIBLE
        }
    }
}
