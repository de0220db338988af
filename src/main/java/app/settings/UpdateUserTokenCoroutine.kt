/*
 * Clears the user's push token on the server by sending a profile update, then logs out whether or
 * not that update succeeded.
 */
package app.settings

import android.util.Log
import com.calterex.sysavio.ui.activities.settings.SettingsActivity
import app.delegates.lazyDeferred

suspend fun SettingsActivity.updateUserToken() {
    try {

        val updateProfileRequest = mutableMapOf<String, String>()
        updateProfileRequest["phone"] = user.phone
        // The literal string "invalid_token" is sent in place of a real token.
        updateProfileRequest["fcmToken"] = "invalid_token"
        // If settingsViewModel is null, !! throws, and the catch below handles that exception.
        val settingsViewModel = settingsViewModel!!
        // The profile update runs as a lazily created deferred and is awaited here
        lazyDeferred {
            settingsViewModel.gpsRepository.updateProfile(updateProfileRequest)
        }.value.await()
    } catch (lEx: Exception) {
        Log.d("SettingsActivity", "ERROR", lEx)
    }

    // logout runs after the try/catch, so it happens on both success and failure.
    logout(this)
}
