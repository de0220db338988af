/*
 * Each delete function builds a fresh task from the activity, the item and the item's current
 * index, then calls invoke. Fetching reads the user id from AddressResolver at call time.
 */
package app.members.swipe

import androidx.lifecycle.LiveData
import app.delegates.AddressResolver
import com.calterex.sysavio.data.db.model.Circle
import com.calterex.sysavio.data.db.model.Member
import com.calterex.sysavio.data.network.responses.RecentChatResponse
import com.calterex.sysavio.ui.activities.message.list.MessagesActivity

// What MessagesActivity asks of its view model: the recent chats, and deletes through the delete tasks.
suspend fun GpsViewModel.fetchMessages(context: MessagesActivity): LiveData<RecentChatResponse> =
    repository.getRecentChats(AddressResolver.currentUserId)

/**
 * indexOf compares with equals and gives -1 when the member is not in the activity's list; the
 * task receives that value as it is.
 */
suspend fun GpsViewModel.deleteChatsMember(member: Member, context: MessagesActivity) =
    DeleteRecentChatTask(context, member, context.members.indexOf(member)).invoke()

suspend fun GpsViewModel.deleteChatsCircle(circle: Circle, context: MessagesActivity) =
    DeleteRecentCircleChatTask(context, circle, context.circles.indexOf(circle)).invoke()
