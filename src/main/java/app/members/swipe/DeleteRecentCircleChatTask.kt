/*
 * Deletes a circle's recent chat by its room id, then updates the group-chat section of
 * MessagesActivity. On status 200 it hides the group title and list if activity.circles is empty,
 * then shows a success toast. On another status or an exception it shows an error toast and
 * reinserts the circle at position.
 */
package app.members.swipe

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import app.delegates.ToastHelper
import com.calterex.sysavio.data.db.model.Circle
import com.calterex.sysavio.ui.activities.message.list.MessagesActivity

class DeleteRecentCircleChatTask(
    private val activity: MessagesActivity,
    private val circle: Circle,
    private val position: Int
) {
    suspend fun invoke() {
        try {
            // A null response ends the call with no toast, and circles stays unchanged.
            val response = activity.viewModel.repository.deleteRecentChat(circle.roomId) ?: return
            if (response.status == 200) {
                if (activity.circles.isEmpty()) {
                    activity.findViewById<TextView>(ViewIds.tvGroupChatTitle).visibility = View.GONE
                    activity.findViewById<RecyclerView>(ViewIds.rvGroupChats).visibility = View.GONE
                }
                ToastHelper.showSuccessToast(activity.toastMe, response.message, false)
            } else {
                ToastHelper.showErrorToast(activity.toastMe, response.message, false)
                activity.circles.add(position, circle)
                activity.circleAdapter.notifyItemInserted(position)
            }
        } catch (e: Exception) {
            // Failures get a fixed message instead of response.message, and the circle is restored
            // as it is for a non-200 status.
            Log.e("MessagesActivity", "ERROR: ", e)
            ToastHelper.showErrorToast(activity.toastMe, "Fail to delete", false)
            activity.circles.add(position, circle)
            activity.circleAdapter.notifyItemInserted(position)
        }
    }
}
