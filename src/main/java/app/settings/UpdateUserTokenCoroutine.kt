package app.settings

import android.util.Log
import com.calterex.sysavio.ui.activities.settings.SettingsActivity
import app.delegates.LazyDeferredBuilder

suspend fun SettingsActivity.updateUserToken() {
    try {

        val updateProfileRequest = mutableMapOf<String, String?>()
        updateProfileRequest["phone"] = user.phone
        updateProfileRequest["fcmToken"] = "invalid_token"
        val settingsViewModel = viewModel
        // The profile update runs as a lazily created deferred and is awaited here
        lazy(LazyDeferredBuilder {
            settingsViewModel.gpsRepository.updateProfile(updateProfileRequest)
        }).value.await()
    } catch (lEx: Exception) {
        Log.d("SettingsActivity", "ERROR", lEx)
    }

    logout()
}
