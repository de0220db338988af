/*
 * Sends a chat's sender, receiver and message through the repository's group-message call, from a
 * coroutine, and logs a non-null response.
 */
package app.chat.actions

import android.util.Log
import com.calterex.sysavio.data.db.model.Chat
import com.calterex.sysavio.ui.activities.message.chat.ChatActivity

class SendGroupMessageTask(
    private val activity: ChatActivity,
    private val chat: Chat
) {
    suspend fun run() {
        try {
            // A null viewModel makes the !! throw, which the catch below logs; a null response
            // returns without logging.
            val response = activity.viewModel!!.repository
                .sendGroupMessage(
                    chat.sender,
                    chat.receiver,
                    chat.message
                ) ?: return
            Log.d("ChatActivity", "Response: $response")
        } catch (e: Exception) {
            Log.e("ChatActivity", "ERROR: ", e)
        }
    }
}
