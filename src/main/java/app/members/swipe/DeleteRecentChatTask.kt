/*
 * Deletes a member's recent chat through the repository by the member's room id, then updates
 * MessagesActivity. On status 200 it shows a success toast and hides the single-chat title and
 * list if activity.members is empty. On another status or an exception it shows an error toast and
 * puts the member back into activity.members at position.
 */
package app.members.swipe

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import app.delegates.ToastHelper
import com.calterex.sysavio.data.db.model.Member
import com.calterex.sysavio.ui.activities.message.list.MessagesActivity

class DeleteRecentChatTask(
    private val activity: MessagesActivity,
    private val member: Member,
    private val position: Int
) {
    suspend fun invoke() {
        try {
            // A null response returns at once, with no toast and no reinsertion.
            val response = activity.viewModel.repository.deleteRecentChat(member.roomId) ?: return
            if (response.status == 200) {
                ToastHelper.showSuccessToast(activity.toastMe, response.message, false)
                if (activity.members.isEmpty()) {
                    activity.findViewById<TextView>(ViewIds.tvSingleChatTitle).visibility = View.GONE
                    activity.findViewById<RecyclerView>(ViewIds.rvRecentChats).visibility = View.GONE
                }
            } else {
                ToastHelper.showErrorToast(activity.toastMe, response.message, false)
                // Insert before notifying, so the adapter finds the restored item at that index.
                activity.members.add(position, member)
                activity.memberAdapter.notifyItemInserted(position)
            }
        } catch (e: Exception) {
            Log.e("MessagesActivity", "ERROR: ", e)
            ToastHelper.showErrorToast(activity.toastMe, "Fail to delete", false)
            activity.members.add(position, member)
            activity.memberAdapter.notifyItemInserted(position)
        }
    }
}
