/*
 * Hides the empty-state layout, shows the loading layout, then attaches the activity's observer to
 * the current user's recent-chats LiveData, bound to the activity's lifecycle.
 */
package app.members.swipe

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import app.di.ViewIds
import app.delegates.AddressResolver
import com.calterex.sysavio.ui.activities.message.list.MessagesActivity

class FetchRecentChatsTask(
    private val activity: MessagesActivity
) {
    suspend fun invoke() {
        try {
            activity.findViewById<LinearLayout>(ViewIds.llRecentChatsEmpty).visibility = View.GONE
            activity.findViewById<LinearLayout>(ViewIds.llRecentChatLoading).visibility = View.VISIBLE
            val recentChats = activity.viewModel.repository.getRecentChats(AddressResolver.currentUserId)
            // Detaching first keeps the observer registered once on this LiveData across repeated
            // calls.
            recentChats.removeObserver(activity.recentChatsObserver)
            recentChats.observe(activity, activity.recentChatsObserver)
        } catch (e: Exception) {
            // Errors are only logged, and the loading layout stays visible.
            Log.e("MessagesActivity", "ERROR: ", e)
        }
    }
}
