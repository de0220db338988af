/*
 * Sends the stored user's phone and a new FCM token as a profile update; on status 200 the
 * returned user replaces the activity's user and is saved as JSON under pref_user.
 */
package app.main

import android.util.Log
import com.calterex.sysavio.ui.activities.main.MainActivity

class UpdateUserTokenTask(
    private val activity: MainActivity,
    private val fcmToken: String
) {

    suspend fun run() {
        try {
            // LinkedHashMap keeps insertion order, so phone comes before fcmToken in the map.
            val values: HashMap<String, String> = LinkedHashMap()
            values.put("phone", MainActivity.getUser(activity).phone)
            values.put("fcmToken", fcmToken)
            val response = activity.viewModel!!.gpsRepository.updateProfile(values) ?: return
            if (response.status == 200) {
                activity.user = response.user
                activity.prefs.putString("pref_user", activity.gson.toJson(MainActivity.getUser(activity)))
            }
        } catch (e: Exception) {
            Log.d("MainActivity", "ERROR", e)
        }
    }
}
