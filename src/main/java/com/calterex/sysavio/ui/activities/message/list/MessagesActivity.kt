/*
 * Shows the user's recent one-to-one and group chats in two lists, then keeps each row's
 * last-message preview and unread flag current. When the device is online, onCreate fetches the
 * chats once through the view model. The observer copies them into members and circles and
 * attaches one shared Firebase listener to each chat room under "chats". Those two lists back the
 * adapters and also supply the room ids that onResume, onPause and the swipe-to-delete paths
 * attach to and detach from, so the lists must stay in step with what is attached.
 */
package com.calterex.sysavio.ui.activities.message.list

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.Chat
import com.calterex.sysavio.data.db.model.Circle
import com.calterex.sysavio.data.db.model.Member
import com.calterex.sysavio.data.network.responses.RecentChatResponse
import app.delegates.AddressResolver as Constant
import app.delegates.PreferenceStore as SharedPref
import app.delegates.ToastHelper as ToastMe
import app.friends.adapter.RecentChatAdapter
import app.friends.adapter.RecentMemberChatAdapter
import app.members.swipe.GpsViewModel as MessagesViewModel
import app.members.swipe.GpsViewModelFactory as MessagesViewModelFactory
import app.members.swipe.deleteChatsCircle
import app.members.swipe.deleteChatsMember
import app.members.swipe.fetchMessages
import app.ui.callbacks.CircleMemberListener
import app.base.CoroutineScopeActivity
import com.calterex.sysavio.ui.activities.message.chat.ChatActivity

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_messages.*
import kotlinx.coroutines.launch

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * Acts as the CircleMemberListener for both adapters, so row taps in either list come back here.
 * launch is called unqualified because the base class supplies the coroutine scope.
 */
class MessagesActivity : CoroutineScopeActivity(), KodeinAware,
    CircleMemberListener {
    override val kodein: Kodein by closestKodein()

    private val sharedPref: SharedPref by instance()
    val toastMe: ToastMe by instance()
    /**
     * Used only in onCreate to build viewModel; viewModel is lateinit and must not be read before
     * onCreate has run.
     */
    private val messagesViewModelFactory: MessagesViewModelFactory by instance()
    lateinit var viewModel: MessagesViewModel
    /**
     * Loaded in onCreate and read on every frame by both swipe callbacks' onChildDraw.
     */
    lateinit var deleteIcon: Drawable

    /**
     * Captured during construction, before onCreate; the adapters only store this reference, so
     * nothing is drawn or tapped yet.
     */
    private val itemClickListener: CircleMemberListener = this
    /**
     * The same list instance is handed to memberAdapter, so it is changed in place and every
     * change needs a notify call. It is also where attach and detach read room ids from.
     */
    @JvmField val members: ArrayList<Member> = arrayListOf()
    @JvmField val circles: ArrayList<Circle> = arrayListOf()
    @JvmField val memberAdapter = RecentMemberChatAdapter(members, itemClickListener)
    @JvmField val circleAdapter = RecentChatAdapter(circles, itemClickListener)
    /**
     * Fill drawn behind a row while it is swiped; both callbacks share it and reset its bounds on
     * each frame.
     */
    @JvmField var placeholderDrawable = ColorDrawable(Color.parseColor("#D81B60"))
    /**
     * Each room's messages are the children of chats/<roomId>.
     */
    private val chatsReference = FirebaseDatabase.getInstance().getReference("chats")

    /**
     * Ignores null responses. A non-200 status only hides the loading view and leaves everything
     * else as it was. A section whose list is empty is hidden, but its backing list is not
     * cleared, so members or circles keep their earlier entries.
     */
    val recentChatsObserver = object : Observer<RecentChatResponse> {
        override fun onChanged(t: RecentChatResponse?) {
            if (t != null) {
                try {
                    llRecentChatLoading.visibility = View.GONE
                    if (t.status == 200) {
                        if (t.singleChats.isEmpty() && t.groupChats.isEmpty()) {
                            rvRecentChats.visibility = View.GONE
                            rvGroupChats.visibility = View.GONE
                            llRecentChatsEmpty.visibility = View.VISIBLE
                        } else {
                            llRecentChatsEmpty.visibility = View.GONE
                            if (t.singleChats.isEmpty()) {
                                rvRecentChats.visibility = View.GONE
                                tvSingleChatTitle.visibility = View.GONE
                            }
                            if (t.groupChats.isEmpty()) {
                                tvGroupChatTitle.visibility = View.GONE
                                rvGroupChats.visibility = View.GONE
                            }
                            if (t.singleChats.isNotEmpty()) {
                                members.clear()
                                members.addAll(t.singleChats)
                                tvSingleChatTitle.visibility = View.VISIBLE
                                rvRecentChats.visibility = View.VISIBLE
                                memberAdapter.notifyDataSetChanged()
                            }
                            if (t.groupChats.isNotEmpty()) {
                                circles.clear()
                                circles.addAll(t.groupChats)
                                tvGroupChatTitle.visibility = View.VISIBLE
                                rvGroupChats.visibility = View.VISIBLE
                                circleAdapter.notifyDataSetChanged()
                            }

                            // Runs after the lists are refilled because the room ids are read from
                            // them. It runs again on every successful emission.
                            attachChatListeners()
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while updating views falls back to the empty state, with both
                    // lists hidden.
                    Log.e("MessagesActivity", "ERROR: ", e)
                    rvRecentChats.visibility = View.GONE
                    rvGroupChats.visibility = View.GONE
                    llRecentChatsEmpty.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * One instance serves every room, so which row to update comes from the fields of the newest
     * chat, not from the reference that fired. Database errors are ignored in onCancelled.
     */
    private val chatEventListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
        }

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            try {
                if (dataSnapshot.exists()) {
                    val chats = dataSnapshot.children
                    // Children arrive in key order, and the last one is taken as the newest
                    // message. A node with a value but no children makes last() throw, and the
                    // catch below logs it.
                    val lastChatSnapShot = chats.last()
                    val chat = lastChatSnapShot.getValue(Chat::class.java)
                    // A receiver with no "-" is a one-to-one chat, matched by sender phone. A
                    // receiver with "-" is a group chat and is handled at the second check below.
                    if (members.size > 0 && chat != null && !chat.receiver.contains("-")) {
                        Log.d("MessagesActivity", "chats: $chat")
                        // seen == 0: not seen yet, seen == 1: seen
                        if (chat.seen == 0) {
                            // singleOrNull gives null when no member matches or more than one
                            // does. The bare return then leaves onDataChange entirely.
                            val member = members.singleOrNull {
                                it.phone == chat.sender
                            } ?: return

                            Log.d("MessagesActivity", "Member: ${member.phone}")
                            // The row is removed and put back at the same index, so the list order
                            // does not change. For example, a member at index 2 is reinserted at
                            // index 2 with the new preview.
                            val memberPosition: Int = members.indexOf(member)
                            members.remove(member)
                            member.message = chat.message
                            member.hasNewMessageAvailable = true
                            members.add(memberPosition, member)
                            memberAdapter.notifyDataSetChanged()
                        } else if (chat.seen == 1) {
                            // A seen message still updates the preview text but clears the unread
                            // marker.
                            val member = members.singleOrNull {
                                it.phone == chat.sender
                            } ?: return

                            Log.d("MessagesActivity", "Member: ${member.phone}")
                            val memberPosition: Int = members.indexOf(member)
                            members.remove(member)
                            member.message = chat.message
                            member.hasNewMessageAvailable = false
                            members.add(memberPosition, member)
                            memberAdapter.notifyDataSetChanged()
                        }
                    }

                    if (circles.isNotEmpty() && chat != null && chat.receiver.contains("-")) {
                        // For groups, the seen state is kept per user as a "seen_<currentUserId>"
                        // child of the chat node. Firebase returns whole numbers as Long. A value
                        // of another type makes the cast throw, and the catch logs it.
                        val seenKey = "seen_${Constant.currentUserId}"
                        val group = lastChatSnapShot.child(seenKey).value as Long?
                        Log.d("MessagesActivity", "Group chat: $group")
                        Log.d("MessagesActivity", "Receiver: ${chat.receiver}")
                        // The part before the first "-" is the circle id; for example, "12-x"
                        // gives "12", which toInt turns into 12. A non-numeric id throws
                        // NumberFormatException, which the outer catch logs.
                        val split = chat.receiver.split("-")
                        val circleId = split[0]
                        // This is true for 1 and also when the key is missing (null). Only an
                        // explicit 0 marks the group as having a new message.
                        if (group != 0L) {
                            Log.d("MessagesActivity", "circleId: $circleId")
                            // The row is reinserted at its old index so the group order stays the
                            // same, just as for members.
                            val circle = circles.singleOrNull {
                                it.id == circleId.toInt()
                            }

                            if (circle != null) {
                                val circlePosition = circles.indexOf(circle)
                                circles.remove(circle)
                                circle.lastMessage = chat.message
                                circle.lastMessageTime = chat.sentOn
                                circle.setHasNewMeassageAvailable(false)
                                circles.add(circlePosition, circle)
                                circleAdapter.notifyDataSetChanged()
                            }
                        } else {
                            val circle = circles.singleOrNull {
                                it.id == circleId.toInt()
                            }

                            if (circle != null) {
                                val circlePosition = circles.indexOf(circle)
                                circles.remove(circle)
                                circle.lastMessage = chat.message
                                circle.lastMessageTime = chat.sentOn
                                circle.setHasNewMeassageAvailable(true)
                                circles.add(circlePosition, circle)
                                circleAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("MessagesActivity", "ERROR: ", e)
            }

        }
    }

    /**
     * Mirrors attachChatListeners over the same lists, so the next onResume adds listeners back to
     * rooms that no longer have one. Rooms already dropped from the lists are not reached here.
     */
    override fun onPause() {
        super.onPause()
        if (members.isNotEmpty()) {
            for (member in members) {
                val roomId = member.roomId
                val childReference = chatsReference.child(roomId)
                childReference.removeEventListener(chatEventListener)
            }
        }

        if (circles.isNotEmpty()) {
            for (circle in circles) {
                val roomId = circle.roomId
                val childReference = chatsReference.child(roomId)
                childReference.removeEventListener(chatEventListener)
            }
        }
    }

    /**
     * setContentView must come before any synthetic view access. viewModel must exist before the
     * fetch coroutine uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_messages)
        setSupportActionBar(toolbarMessages)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.title = ""
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
        }

        // Throws at once if the drawable cannot be loaded, rather than failing later inside
        // onChildDraw.
        deleteIcon = ContextCompat.getDrawable(this, R.drawable.ic_delete)!!

        viewModel = ViewModelProvider(this, messagesViewModelFactory)
            .get(MessagesViewModel::class.java)
        rvRecentChats.layoutManager = LinearLayoutManager(applicationContext)
        rvRecentChats.setHasFixedSize(true)
        rvRecentChats.adapter = memberAdapter
        rvGroupChats.layoutManager = LinearLayoutManager(applicationContext)
        rvGroupChats.setHasFixedSize(true)
        rvGroupChats.adapter = circleAdapter

        // Swipe left to delete a single chat
        val memberSwipeCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The position is read at swipe time and used both to pick the member and as the
                // index to remove after deletion.
                val position = viewHolder.adapterPosition
                deleteMemberChat(members[position], position)
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                val itemView = viewHolder.itemView
                // The icon is centred vertically, and the same margin is kept from the right edge.
                // For a row of height 120 and an icon of 48, the margin is 36, so the icon spans
                // top+36 to bottom-36 and right-84 to right-36.
                val iconMargin = (itemView.height - deleteIcon.intrinsicHeight) / 2
                // dX is negative for a left swipe, so the fill grows from the right edge as the
                // row moves. With right at 1080 and dX at -200, it covers 880 to 1080.
                placeholderDrawable.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
                deleteIcon.setBounds(
                    itemView.right - iconMargin - deleteIcon.intrinsicWidth, itemView.top + iconMargin,
                    itemView.right - iconMargin, itemView.bottom - iconMargin
                )
                placeholderDrawable.draw(c)
                deleteIcon.draw(c)
                // Drawn last, so the row itself is moved by dX above the background already
                // painted.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }
        ItemTouchHelper(memberSwipeCallback).attachToRecyclerView(rvRecentChats)

        // Swipe left to delete a group chat
        val circleSwipeCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.adapterPosition
                // Same flow as the member list, indexing circles with the swiped position.
                deleteCircleChat(circles[position], position)
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                val itemView = viewHolder.itemView
                // Same layout as the member callback: equal vertical and right-edge margin for the
                // icon, and a fill that tracks the swipe distance.
                val iconMargin = (itemView.height - deleteIcon.intrinsicHeight) / 2
                placeholderDrawable.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
                deleteIcon.setBounds(
                    itemView.right - iconMargin - deleteIcon.intrinsicWidth, itemView.top + iconMargin,
                    itemView.right - iconMargin, itemView.bottom - iconMargin
                )
                placeholderDrawable.draw(c)
                deleteIcon.draw(c)
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }
        ItemTouchHelper(circleSwipeCallback).attachToRecyclerView(rvGroupChats)

        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // When offline, nothing is fetched, recentChatsObserver never runs, and the lists stay
        // empty.
        if (networkInfo != null && networkInfo.isConnected) {
            // fetchMessages is awaited in the activity's scope. The LiveData it returns is
            // observed with this activity as lifecycle owner, so updates stop when the activity is
            // destroyed.
            launch {
                val messages = viewModel.fetchMessages(context = this@MessagesActivity)
                messages.observe(this@MessagesActivity, recentChatsObserver)
            }
        }
    }

    override fun onMemberChat(member: Member) {
        val chatActivity = Intent(this, ChatActivity::class.java)
        // ChatActivity reads the one-to-one member under this key; groups use "intent_chat_circle"
        // instead.
        chatActivity.putExtra("intent_chat_member", member)
        startActivity(chatActivity)
    }

    override fun onCircleChat(circle: Circle) {
        val chatActivity = Intent(this, ChatActivity::class.java)
        chatActivity.putExtra("intent_chat_circle", circle)
        startActivity(chatActivity)
    }

    override fun onCircleOpen(circle: Circle) {

    }

    /**
     * A no-op until the first fetch has filled the lists. After that it is called on every resume
     * and every successful emission.
     */
    fun attachChatListeners() {
        if (members.isNotEmpty()) {
            for (member in members) {
                val roomId = member.roomId
                val childReference = chatsReference.child(roomId)
                childReference.addValueEventListener(chatEventListener)
            }
        }

        if (circles.isNotEmpty()) {
            for (circle in circles) {
                val roomId = circle.roomId
                val childReference = chatsReference.child(roomId)
                childReference.addValueEventListener(chatEventListener)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * The toolbar's up arrow takes the same path as the back button; returning true marks the item
     * as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        item?.let {
            if (item.itemId == android.R.id.home) {
                onBackPressed()

                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // On the first start the lists are still empty here. On later resumes this adds listeners
        // back after onPause removed them.
        attachChatListeners()
    }

    /**
     * Deletion on the server is awaited first. The row is then removed locally at the position
     * captured when the swipe happened. The function returns the launched Job.
     */
    fun deleteMemberChat(member: Member, position: Int) = launch {
        viewModel.deleteChatsMember(member = member, context = this@MessagesActivity)
        members.removeAt(position)
        memberAdapter.notifyItemRemoved(position)
        // onPause detaches only the rooms still listed, so a deleted room is detached here.
        if (member !in members) chatsReference.child(member.roomId).removeEventListener(chatEventListener)
    }

    /**
     * Mirrors deleteMemberChat for group chats: server delete, local removal at the swiped
     * position, then detaching that room's listener.
     */
    fun deleteCircleChat(circle: Circle, position: Int) = launch {
        viewModel.deleteChatsCircle(circle = circle, context = this@MessagesActivity)
        circles.removeAt(position)
        circleAdapter.notifyItemRemoved(position)
        if (circle !in circles) chatsReference.child(circle.roomId).removeEventListener(chatEventListener)
    }
}
