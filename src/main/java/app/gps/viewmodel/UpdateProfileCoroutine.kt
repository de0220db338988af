/*
 * Submits the profile edit form of an EditProfileActivity. update() reads the name and email
 * fields, builds a request map and awaits the repository's updateProfile call while the menu item
 * is disabled and the loading group is shown. On status 200 it saves the picture when a bitmap was
 * chosen, caches the returned user as JSON under "pref_user", and leaves the screen. Other
 * statuses and exceptions end in an error toast. update() suspends, so it must be called from a
 * coroutine.
 */
package app.gps.viewmodel

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.Group
import com.google.android.material.textfield.TextInputEditText
import app.delegates.ToastHelper as ToastMe
import app.di.ViewIds
import com.calterex.sysavio.data.network.responses.ProfileUpdateResponse
import com.calterex.sysavio.ui.activities.profile.EditProfileActivity

class UpdateProfileCoroutine(private val activity: EditProfileActivity) {

    suspend fun update() {
        val name: String
        val email: String
        // LinkedHashMap keeps insertion order, so keys reach the repository as profilePicture,
        // email, phone, name. The first two are added only when non-empty.
        val dataMap: MutableMap<String, String> = LinkedHashMap()
        name = activity.findViewById<TextInputEditText>(ViewIds.etEditProfileName).text.toString()
        email =
            activity.findViewById<TextInputEditText>(ViewIds.etEditProfileEmail).text.toString()
        // Only emptiness is checked, so a name of spaces passes. An empty name stops here with a
        // warning, before any loading state or repository call.
        if (name.isEmpty()) {
            ToastMe.showWarningToast(
                activity.getTs(),
                "Please enter your name"
            )
        } else {
            if (activity.encodedImage.isNotEmpty()) dataMap["profilePicture"] =
                activity.encodedImage
            if (email.isNotEmpty()) dataMap["email"] = email
            // Phone always comes from the current user, not from the form.
            dataMap["phone"] = activity.getCurrentUser().phone
            dataMap["name"] = name
            try {
                // The menu item is disabled and the loading group shown before the suspend call,
                // so the menu action can't be triggered again while the request is pending.
                activity.menuItem.isEnabled = false
                activity.findViewById<Group>(ViewIds.gpEditLoading).visibility =
                    View.VISIBLE
                val profileUpdateResponse: ProfileUpdateResponse? =
                    activity.viewModel.gpsRepository.updateProfile(dataMap)
                profileUpdateResponse?.let {
                    activity.menuItem.isEnabled = true
                    activity.findViewById<Group>(ViewIds.gpEditLoading).visibility =
                        View.GONE
                    if (profileUpdateResponse.status == 200) {
                        Log.d("EditProfileActivity", "Update User: " + profileUpdateResponse.user)
                        // The picture is saved only when a new bitmap was picked, and it uses the
                        // user returned by the server.
                        if (activity.profileBitmap != null) {
                            EditProfileActivity.saveProfilePicture(activity, profileUpdateResponse.user)
                        }
                        val user = profileUpdateResponse.user
                        val userJson: String = activity.gson.value.toJson(user)
                        // Replaces the cached user with the server's copy serialized by gson, then
                        // closes the screen.
                        activity.sharedPref.value.putString("pref_user", userJson)
                        activity.onBackPressed()
                    } else {
                        ToastMe.showErrorToast(
                            activity.getTs(),
                            profileUpdateResponse.message
                        )
                    }
                }
            } catch (e: java.lang.Exception) {
                // Exceptions from the view lookups or the repository call land here. The UI is
                // re-enabled and a generic message replaces the server's.
                Log.e("EditProfileActivity", "Error", e)
                activity.menuItem.isEnabled = true
                activity.findViewById<Group>(ViewIds.gpEditLoading).visibility =
                    View.GONE
                ToastMe.showErrorToast(
                    activity.getTs(),
                    "Failed to update profile"
                )
            }
        }
    }
}
