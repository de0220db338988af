/*
 * Shows a live chat thread and sends new messages, either with one member or with a whole circle,
 * depending on which intent extra is present. onCreate reads the extras and wires up the list and
 * the buttons. onResume attaches one shared Firebase listener under "chats" at a key built from
 * the member or the circle, and onPause removes it from the same key. Each snapshot rebuilds the
 * chat list, marks messages as seen and refreshes the adapter. Sending builds a Chat from the
 * input text and runs a send task in the activity's coroutine scope.
 */
package com.calterex.sysavio.ui.activities.message.chat

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.Chat
import com.calterex.sysavio.data.db.model.Circle
import com.calterex.sysavio.data.db.model.Member
import com.calterex.sysavio.data.db.model.User
import app.delegates.AddressResolver
import app.delegates.PreferenceStore as SharedPref
import app.delegates.ToastHelper as ToastMe
import app.friends.adapter.ChatListAdapter
import app.chat.actions.GpsViewModel as ChatViewModel
import app.chat.actions.GpsViewModelFactory as ChatViewModelFactory
import app.chat.actions.SendGroupMessageTask
import app.chat.actions.SendMessageTask
import app.base.CoroutineScopeActivity
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import s.a.a.o0.c

class ChatActivity : CoroutineScopeActivity()
    , KodeinAware {

    override val kodein: Kodein by lazy(c(this))

    val ts: ToastMe by instance()
    private val sharedPref: SharedPref by instance()
    private val gson: Gson by instance()

    var viewModel: ChatViewModel? = null
    private val chatViewModelFactory: ChatViewModelFactory by instance()

    private var member: Member? = null
    private var circle: Circle? = null
    private var imageUrl: String = ""

    /**
     * The current user is parsed on first access from the JSON stored under "pref_user"; memberKey
     * and sendMessage rely on its id and phone.
     */
    private val user: User by lazy {
        gson.fromJson(sharedPref.getString("pref_user", ""), User::class.java)
    }

    /**
     * Backing list shared with chatAdapter; chatsListener refills it, so the adapter shows the
     * last snapshot received.
     */
    private val chats = ArrayList<Chat>()

    private val chatAdapter: ChatListAdapter by lazy { ChatListAdapter(chats) }

    private val database: FirebaseDatabase = FirebaseDatabase.getInstance()
    private val chatsReference: DatabaseReference = database.getReference("chats")

    private val chatsListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            try {
                // The list is cleared and rebuilt from every child on each change, so a snapshot
                // replaces the list rather than adding to it.
                chats.clear()
                for (data in dataSnapshot.children) {
                    val chat = data.getValue(Chat::class.java)!!
                    chats.add(chat)
                    // Mark incoming messages as seen by the current user
                    when {
                        // In a member chat, only messages whose receiver matches the current user
                        // key get a single seen flag. In a circle chat, every message gets a
                        // per-user flag, such as seen_42 for user id 42, so each member's read
                        // state is kept separately.
                        member != null -> {
                            if (AddressResolver.currentUserKey == chat.receiver) {
                                data.ref.updateChildren(hashMapOf("seen" to 1) as MutableMap<String, Any>)
                            }
                        }
                        circle != null -> {
                            data.ref.updateChildren(hashMapOf("seen_${AddressResolver.currentUserId}" to 1) as MutableMap<String, Any>)
                        }
                    }
                    Log.d(ChatActivity::class.java.simpleName, "chat: $chat")
                }
                chatAdapter.notifyDataSetChanged()
                // Scrolls to the last message after each refresh.
                findViewById<RecyclerView>(R.id.rvChat).scrollToPosition(chatAdapter.itemCount - 1)

            } catch (e: Exception) {
                Log.d(ChatActivity::class.java.simpleName, "ERROR", e)
            }
        }

        override fun onCancelled(databaseError: DatabaseError) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)

        viewModel = ViewModelProvider(this, chatViewModelFactory).get(ChatViewModel::class.java)

        val parms = intent
        if (parms.hasExtra("intent_chat_member")) {
            member = parms.getSerializableExtra("intent_chat_member") as Member
            Log.d(ChatActivity::class.java.simpleName, "Member: $member")
            if (member != null) {
                // The base URL comes from the sysavio.api.url system property when it is set,
                // otherwise from the built-in default, followed by uploads/ and the member's
                // picture name.
                imageUrl = "${System.getProperty("sysavio.api.url", "https://app.example/api_v2/")}uploads/${member?.profilePicture}"
            }
            findViewById<ImageView>(R.id.ivChatCall).visibility = View.VISIBLE
        }
        // If both extras are present, the circle branch runs last, so the call icon ends up hidden
        // and the header shows the circle name.
        if (parms.hasExtra("intent_chat_circle")) {
            circle = parms.getSerializableExtra("intent_chat_circle") as Circle
            Log.d(ChatActivity::class.java.simpleName, "Circle: $circle")
            findViewById<ImageView>(R.id.ivChatCall).visibility = View.GONE
        }
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarChat))

        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        if (member != null) {
            findViewById<TextView>(R.id.tvChatHeaderName).text = member?.name!!
        }
        if (circle != null) {
            findViewById<TextView>(R.id.tvChatHeaderName).text = circle?.circleName!!
        }

        val layoutManager = LinearLayoutManager(applicationContext)
        // stackFromEnd fills the list from the bottom, so the newest messages sit next to the
        // input field.
        layoutManager.stackFromEnd = true
        findViewById<RecyclerView>(R.id.rvChat).apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            adapter = chatAdapter
        }
        findViewById<ImageView>(R.id.ivSend).setOnClickListener(
            ChatClickListener(
                ChatClickListener.SEND_MESSAGE,
                this@ChatActivity
            )
        )
        findViewById<ImageView>(R.id.ivChatCall).setOnClickListener(
            ChatClickListener(
                ChatClickListener.CALL_MEMBER,
                this@ChatActivity
            )
        )
    }


    /**
     * One listener class serves both buttons: type selects the action, and target must be the
     * ChatActivity because both branches cast it.
     */
    class ChatClickListener(private val type: Int, private val target: Any) :
        View.OnClickListener {
        override fun onClick(v: View) {
            when (type) {
                SEND_MESSAGE -> sendMessage(
                    target as ChatActivity
                )
                CALL_MEMBER -> {
                    val activity = target as ChatActivity
                    val member = activity.member
                    if (member != null) {
                        // ACTION_CALL places the call without showing a dialer screen, which is
                        // why it sits behind the runtime CALL_PHONE request; the stored number
                        // gets a leading +.
                        activity.askPermission(Manifest.permission.CALL_PHONE) {
                            // This runs only after CALL_PHONE is granted.
                            val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:+${member.phone}"))
                            activity.startActivity(callIntent)
                        }.onDeclined {
                            activity.ts.showWarningToast("Permission denied")
                        }
                    }
                }
                else -> throw NullPointerException()
            }
        }

        companion object {
            const val SEND_MESSAGE: Int = 0
            const val CALL_MEMBER: Int = 1
        }

    }

    /**
     * The circle chat key joins id and invitation code, e.g. id 5 and code AB12 give 5-AB12; it
     * serves both as the Firebase child and as the receiver of group messages.
     */
    private fun circleKey(circle: Circle): String =
        "${circle.id}-${circle.invitationCode}"

    /**
     * Orders the two phones by user id so both participants compute the same key. For A (id 7,
     * phone 111) and B (id 3, phone 222), A gets 111-222 because 7 > 3. B also gets 111-222,
     * because 3 > 7 is false and the member's phone comes first.
     */
    private fun memberKey(member: Member): String =
        if (user.id!! > member.id!!)
            "${user.phone}-${member.phone}"
        else "${member.phone}-${user.phone}"


    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The listener is attached only while the activity is in the foreground. onPause must
        // remove this same listener object from the same key, or updates keep arriving after the
        // screen is left.
        if (member != null) {
            val key = memberKey(member!!)
            chatsReference.child(key).addValueEventListener(chatsListener)
        }
        if (circle != null) {
            val key = circleKey(circle!!)
            chatsReference.child(key).addValueEventListener(chatsListener)
        }
    }

    override fun onPause() {
        super.onPause()
        if (member != null) {
            val key = memberKey(member!!)
            chatsReference.child(key).removeEventListener(chatsListener)
        }
        if (circle != null) {
            val key = circleKey(circle!!)
            chatsReference.child(key).removeEventListener(chatsListener)
        }
    }

    companion object {
        /**
         * Reachable from ChatClickListener because both are nested in ChatActivity; apply makes
         * ts, circle, findViewById and launch resolve against the given activity.
         */
        private fun sendMessage(activity: ChatActivity) {
            activity.apply {
                val et = findViewById<EditText>(R.id.etChat)
                val msg = et.text.toString().trim()
                // Whitespace-only input trims to empty and is rejected with a warning, so nothing
                // is sent.
                if (msg.isEmpty()) {
                    ts.showWarningToast("Enter message")
                    return
                }
                // A circle takes precedence over a member when both are set; group messages go to
                // the circle key, direct ones to the member's phone.
                if (circle != null) {
                    val chat = Chat(
                        sender = user.phone,
                        receiver = activity.circleKey(circle = circle!!),
                        message = msg
                    )
                    launch {
                        SendGroupMessageTask(activity, chat).run()
                    }
                } else if (member != null) {
                    val chat = Chat(
                        sender = user.phone,
                        receiver = activity.member?.phone!!,
                        message = msg
                    )
                    launch {
                        SendMessageTask(activity, chat).run()
                    }
                }
                // The field is cleared right after the task is launched, without waiting for the
                // send to finish.
                findViewById<EditText>(R.id.etChat).setText("")
            }
        }
    }

}
