/*
 * Lists the user's circles and marks the ones with unseen group messages. Each resume runs
 * FetchMyCirclesCoroutine, which is handed this activity. When chatListener is attached to a
 * circle's chat node, it sets that circle's news flag and redraws the adapter. onPause detaches it
 * from every circle's node. Tapping a row or its chat icon passes the whole Circle to the next
 * screen as an intent extra.
 */
package com.calterex.sysavio.ui.activities.circle.list

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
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
import com.calterex.sysavio.ui.activities.circle.member.MemberListActivity
import com.calterex.sysavio.ui.activities.circle.school.SchoolActivity
import com.calterex.sysavio.ui.activities.message.chat.ChatActivity
import app.base.CoroutineScopeActivity
import app.circle.list.CircleListViewModel
import app.circle.list.CircleListViewModelFactory
import app.circle.list.FetchMyCirclesCoroutine
import app.delegates.PreferenceStore as SharedPref
import app.delegates.ToastHelper
import app.friends.adapter.CircleListAdapter
import app.ui.callbacks.CircleMemberListener
import kotlinx.android.synthetic.main.activity_circle_list.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The user's circles with their unread group-chat state; a row opens its members (or the school
 * view), the chat icon opens the circle chat.
 */
class CircleListActivity : CoroutineScopeActivity(), KodeinAware, CircleMemberListener {

    override val kodein by closestKodein()
    private val sharedPref by instance<SharedPref>()
    private val gson by instance<Gson>()
    private val factory by instance<CircleListViewModelFactory>()

    /**
     * JvmField turns these properties into plain public fields without getters, so code that holds
     * this activity can read them directly.
     */
    @JvmField
    val toastHelper = lazy { direct.instance<ToastHelper>() }
    /**
     * The signed-in user is parsed from the stored JSON on first use only. Its id builds the seen_
     * key that chatListener checks.
     */
    @JvmField
    val user = lazy { gson.fromJson(sharedPref.getString("pref_user", ""), User::class.java) }
    @JvmField
    var viewModel: CircleListViewModel? = null
    /**
     * The adapter was built over this exact list instance, so the list must be changed in place
     * for rows to update.
     */
    @JvmField
    val circles: MutableList<Circle> = ArrayList()
    @JvmField
    val adapter = CircleListAdapter(circles, this)
    @JvmField
    val chatsReference = FirebaseDatabase.getInstance().getReference("chats")

    // A circle has news while one of its group messages is unseen by this user.
    @JvmField
    val chatListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {}

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // room comes from the first chat's receiver, so an empty node gives null and no circle
            // matches.
            val chats = dataSnapshot.children.toList()
            val room = chats.firstOrNull()?.getValue(Chat::class.java)?.receiver
            // singleOrNull also returns when two circles share a key, and then no flag is touched.
            val circle = circles.singleOrNull { circleKey(it) == room } ?: return
            // Firebase returns whole numbers as Long, hence the comparison with 0L. Example: for
            // user id 7, a child whose seen_7 is 0 flags the circle.
            circle.setHasNewMeassageAvailable(chats.any { it.child("seen_${user.value.id}").value == 0L })
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_circle_list)
        setSupportActionBar(toolbarCircleList)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The Kodein factory supplies the ViewModel's dependencies. The provider keeps the same
        // instance across configuration changes.
        viewModel = ViewModelProvider(this, factory).get(CircleListViewModel::class.java)
        rvCircles.adapter = adapter
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the list is fetched again after coming back from a member
        // or chat screen. The unchecked cast lets the coroutine object serve as the launch block.
        launch(block = FetchMyCirclesCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onPause() {
        super.onPause()
        // Listeners are detached by each circle's chat key, so this covers the circles in the list
        // at the moment of pausing.
        circles.forEach { chatsReference.child(circleKey(it)).removeEventListener(chatListener) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    fun findViewCached(id: Int): View? = findViewById(id)

    // The circle's chat node is the id and the invitation code joined by a hyphen.
    fun circleKey(circle: Circle) = "${circle.id}-${circle.invitationCode}"

    // Row tap
    override fun onCircleOpen(circle: Circle) {
        // Only the exact type "school" opens SchoolActivity. Any other value, null included, opens
        // the member list.
        val screen = if (circle.circleType == "school") SchoolActivity::class.java else MemberListActivity::class.java
        startActivity(Intent(this, screen).putExtra("intent_circle", circle))
    }

    // Chat icon
    override fun onCircleChat(circle: Circle) {
        startActivity(Intent(this, ChatActivity::class.java).putExtra("intent_chat_circle", circle))
    }

    override fun onMemberChat(member: Member) {}
}
