/*
 * Loads chat rooms for the stored user's id; only on status 200 does it store them on the activity
 * and refresh its chat list.
 */
package app.main

import com.calterex.sysavio.ui.activities.main.MainActivity

class FetchChatRoomsTask(private val activity: MainActivity) {

    suspend fun run() {
        try {
            val response = activity.viewModel!!.gpsRepository.getChatRooms(
                MainActivity.getUser(activity).id
            ) ?: return
            // A null response, another status or any exception leaves the existing chatRooms
            // unchanged.
            if (response.status == 200) {
                activity.chatRooms = response
                MainActivity.refreshChats(activity)
            }
        } catch (e: Exception) {
            // Failures while fetching rooms are ignored
        }
    }
}
