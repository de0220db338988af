/*
 * Sends a chat's sender, receiver and message through the repository's sendMessage, as a suspend
 * call, and logs the response under the ChatActivity tag.
 */
package app.chat.actions

import android.util.Log
import com.calterex.sysavio.data.db.model.Chat
import com.calterex.sysavio.ui.activities.message.chat.ChatActivity

class SendMessageTask(
    private val activity: ChatActivity,
    private val chat: Chat
) {
    suspend fun run() {
        try {
            // A null response ends run silently; a null viewModel or a thrown call error is caught
            // and logged.
            val response = activity.viewModel!!.repository
                .sendMessage(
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
