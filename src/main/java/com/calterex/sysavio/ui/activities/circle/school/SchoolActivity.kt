package com.calterex.sysavio.ui.activities.circle.school

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.Chat
import com.calterex.sysavio.data.db.model.Circle
import com.calterex.sysavio.data.db.model.Member
import com.calterex.sysavio.data.db.model.User
import app.delegates.AddressResolver as Constant
import app.delegates.PreferenceStore as SharedPref
import app.delegates.ToastHelper as ToastMe
import app.friends.adapter.SchoolMemberListAdapter
import app.ui.callbacks.MemberActionListener
import app.base.CoroutineScopeActivity
import app.gps.viewmodel.fifth.FifthGpsViewModel as SchoolViewModel
import app.gps.viewmodel.fifth.FifthGpsViewModelFactory as SchoolViewModelFactory
import app.gps.viewmodel.fifth.fetchCircleMembers
import app.gps.viewmodel.fifth.leaveCircle
import com.calterex.sysavio.ui.activities.circle.school.place.SchoolMemberPlaceActivity
import com.calterex.sysavio.ui.activities.invite.InviteCodeActivity
import com.calterex.sysavio.ui.activities.message.chat.ChatActivity
import kotlinx.coroutines.launch
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class SchoolActivity : CoroutineScopeActivity(), KodeinAware, MemberActionListener {

    // Dependencies
    override val kodeinContext: KodeinContext<*> get() = AnyKodeinContext
    override val kodein: Kodein by closestKodein()
    override val kodeinTrigger: KodeinTrigger? get() = null
    private val sharedPref: SharedPref by instance()
    private val ts: ToastMe by instance()
    private val schoolViewModelFactory: SchoolViewModelFactory by instance()
    private val gson by lazy { Gson() }

    // View model
    lateinit var viewModel: SchoolViewModel

    private val user: User by lazy { gson.fromJson(sharedPref.getString("pref_user", ""), User::class.java) }
    val password: String by lazy { sharedPref.getString("pref_user_password", "") }
    lateinit var circle: Circle
    private var addMemberItem: MenuItem? = null

    // Members
    val parentMembers:ArrayList<Member> = arrayListOf()
    val childMembers:ArrayList<Member> = arrayListOf()
    /**
     * Both adapters hold these same list instances, so every change to a list needs a matching
     * notify call.
     */
    val parentAdapter = SchoolMemberListAdapter(parentMembers, this)
    val childAdapter = SchoolMemberListAdapter(childMembers, this)


    // Firebase
    private val chatsReference = FirebaseDatabase.getInstance().getReference("chats")

    private val chatsListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {

        }

        // The same listener is attached to the circle's chat and to every member's chat, so each
        // snapshot may come from any of them. Only its newest child is read.
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            try {
                if (dataSnapshot.exists()) {
                    val dataIterator = dataSnapshot.children
                    val data: DataSnapshot = dataIterator.last()
                    if (parentMembers.size > 0) {
                        val chat = data.getValue(Chat::class.java)
                        chat?.apply {
                            // A seen of 0 flags the member as having a new message, and 1 clears
                            // the flag. Any other value leaves the member unchanged.
                            if (seen == 0) {
                                val toBeReplacedChat = findUniqueBySender(parentMembers, chat.sender)
                                toBeReplacedChat?.run {
                                    // The member is removed and re-added at its saved index, so it
                                    // keeps its row position while its message and flag are
                                    // updated.
                                    val index = parentMembers.indexOf(this)
                                    parentMembers.remove(this)
                                    this.message = chat.message
                                    this.hasNewMessageAvailable = true
                                    parentMembers.add(index, this)
                                    parentAdapter.notifyDataSetChanged()
                                }
                            } else if (seen == 1) {
                                val toBeReplacedChat = findUniqueBySender(parentMembers, chat.sender)
                                toBeReplacedChat?.run {
                                    val index = parentMembers.indexOf(this)
                                    parentMembers.remove(this)
                                    this.message = chat.message
                                    this.hasNewMessageAvailable = false
                                    parentMembers.add(index, this)
                                    parentAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }

                    if (childMembers.size > 0) {
                        val chat = data.getValue(Chat::class.java)
                        chat?.apply {
                            if (seen == 0) {
                                val toBeReplacedChat = findUniqueBySender(childMembers, chat.sender)
                                toBeReplacedChat?.run {
                                    val index = childMembers.indexOf(this)
                                    childMembers.remove(this)
                                    this.message = chat.message
                                    this.hasNewMessageAvailable = true
                                    childMembers.add(index, this)
                                    childAdapter.notifyDataSetChanged()
                                }
                            } else if (seen == 1) {
                                val toBeReplacedChat = findUniqueBySender(childMembers, chat.sender)
                                toBeReplacedChat?.run {
                                    val index = childMembers.indexOf(this)
                                    childMembers.remove(this)
                                    this.message = chat.message
                                    this.hasNewMessageAvailable = false
                                    childMembers.add(index, this)
                                    childAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }

                    //For Group Chats
                    val seenSnapshot: DataSnapshot = data.child("seen_"+ Constant.currentUserId)
                    // Firebase returns whole numbers as Long. Any other type throws here and is
                    // only logged by the catch below.
                    val groupSeen = seenSnapshot.value as Long?
                    Log.d("SchoolActivity", "Group chat: $groupSeen")
                    // A missing seen entry is treated the same as a nonzero one.
                    if (groupSeen == null || groupSeen != 0L) {
                        findViewById<ImageView>(R.id.ivChatCircle).setImageResource(R.drawable.ic_chat_click)
                    } else {
                        findViewById<ImageView>(R.id.ivChatCircle).setImageResource(R.drawable.ic_messages)
                    }
                }
            } catch (e: Exception) {
                Log.e("SchoolActivity", "ERROR: ", e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school)
        viewModel = ViewModelProvider(this, schoolViewModelFactory).get(SchoolViewModel::class.java)
        // The intent must carry a Circle under this key, or the cast throws and the activity
        // cannot start.
        circle = intent.getSerializableExtra("intent_circle") as Circle
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarCircleSchool))
        supportActionBar?.run {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        findViewById<RecyclerView>(R.id.rvParent).apply {
            layoutManager = LinearLayoutManager(applicationContext)
            setHasFixedSize(true)
            adapter = parentAdapter
        }
        findViewById<RecyclerView>(R.id.rvChildren).apply {
            layoutManager = LinearLayoutManager(applicationContext)
            setHasFixedSize(true)
            adapter = childAdapter
        }
        launch { fetchCircleMembers() }

        findViewById<Button>(R.id.btnLeaveThisCircle).setOnClickListener { launch { leaveCircle() } }
        findViewById<ImageView>(R.id.ivChatCircle).setOnClickListener {
            startActivity(Intent(this, ChatActivity::class.java).apply {
                putExtra("intent_chat_circle", circle)
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.circle_menu, menu)
        addMemberItem = menu?.findItem(R.id.actionAddMember)
        if (circle.userType == "admin"){
            // This sets a global that onMemberUserTypeChange reads, so the menu has to be built
            // before that check can pass.
            Constant.currentUserType = "admin"
            // The add-member item is made visible only for admins. For other users it keeps the
            // visibility set in the menu resource.
            addMemberItem?.isVisible = true
        } else {
            Constant.currentUserType = "member"
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        // After opening the invite screen, this still falls through to the superclass handler.
        if (item.itemId == R.id.actionAddMember) {
            val modifyCircle = Intent(this, InviteCodeActivity::class.java)
            modifyCircle.putExtra("intent_circle", circle)
            startActivity(modifyCircle)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This removes the listener from exactly the keys that onResume and listenToMembers attached
     * it to.
     */
    override fun onPause() {
        super.onPause()
        chatsReference.child(circleKey(circle)).removeEventListener(chatsListener)

        if (parentMembers.size > 0) {
            for (member in parentMembers) {
                chatsReference.child(memberKey(member)).removeEventListener(chatsListener)
            }
        }
        if (childMembers.size > 0) {
            for (member in childMembers) {
                chatsReference.child(memberKey(member)).removeEventListener(chatsListener)
            }
        }
    }

    /**
     * On the first resume the member lists are still empty, so only the circle listener is added
     * here. fetchCircleMembers attaches the member listeners once the lists are loaded.
     */
    override fun onResume() {
        super.onResume()
        chatsReference.child(circleKey(circle)).addValueEventListener(chatsListener)
        listenToMembers()
    }


    override fun onMemberMessage(member: Member) {
        startActivity(Intent(this, ChatActivity::class.java).apply {
            putExtra("intent_chat_member", member)
        })
    }

    override fun onMemberCall(member: Member) {
        val dial = Intent(Intent.ACTION_DIAL)
        dial.data = Uri.parse("tel:+${member.phone}")
        // Starting the dial intent only when an activity resolves avoids a crash on devices
        // without a dialer.
        if (dial.resolveActivity(packageManager) != null) {
            startActivity(dial)
        }
    }

    override fun onMemberUserTypeChange(member: Member, userType: String) {
        if (Constant.currentUserType == "admin"){
            startActivity(Intent(this, SchoolMemberPlaceActivity::class.java).apply {
                putExtra("intent_school_member", member)

            })
        } else {
            ts.showWarningToast("You are not a parent")
        }
    }

    fun bindCircle(circle: Circle) {
        findViewById<TextView>(R.id.tvSchoolCircleName).text = circle.circleName
        findViewById<TextView>(R.id.tvDangerDistance).text = "Danger Distance: ${circle.dangerDistance} Km"
    }

    // The member whose phone matches the sender, or null when there is none or more than one
    private fun findUniqueBySender(members: List<Member>, sender: String?): Member? {
        return members.singleOrNull { it.phone == sender }
    }

    private fun circleKey(circle: Circle): String {
        // The circle's chat node is the id and the invitation code joined by a hyphen.
        return "${circle.id}-${circle.invitationCode}"
    }
    private fun memberKey(member: Member): String {
        // Both people in a one-to-one chat build the same key, because the phone of the side with
        // the higher id always comes first. For example, if the user's id is 7 and the member's id
        // is 3, the key is "<user phone>-<member phone>". The member's side, with the ids swapped,
        // produces that same string.
        val key = if (user.id > member.id) {
            "${user.phone}-${member.phone}"
        } else {
            "${member.phone}-${user.phone}"
        }
        return key
    }

    fun listenToMembers() {
        if (parentMembers.size > 0) {
            for (member in parentMembers) {
                chatsReference.child(memberKey(member)).addValueEventListener(chatsListener)
            }
        }
        if (childMembers.size > 0) {
            for (member in childMembers) {
                chatsReference.child(memberKey(member)).addValueEventListener(chatsListener)
            }
        }
    }
}
