/*
 * Shows one circle's members and lets the user chat with them, call them, change their roles,
 * invite people or leave. The circle's userType is copied into the global
 * AddressResolver.currentUserType, which both the adapter and refreshUi read. Fetching members,
 * leaving and role changes are coroutine objects that are built with this activity and then
 * invoked with it.
 */
package com.calterex.sysavio.ui.activities.circle.member

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.Circle
import com.calterex.sysavio.data.db.model.Member
import com.calterex.sysavio.data.db.model.User
import com.calterex.sysavio.ui.activities.invite.InviteCodeActivity
import com.calterex.sysavio.ui.activities.message.chat.ChatActivity
import app.base.CoroutineScopeActivity
import app.circle.member.FetchMembersCoroutine
import app.circle.member.FourthGpsViewModel
import app.circle.member.FourthGpsViewModelFactory
import app.circle.member.LeaveCircleCoroutine
import app.circle.member.UpdateUserTypeCoroutine
import app.delegates.AddressResolver
import app.delegates.PreferenceStore as SharedPref
import app.friends.adapter.MemberListAdapter
import app.ui.callbacks.MemberActionListener
import kotlinx.android.synthetic.main.activity_member_list.*
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * The members of one circle (extra intent_circle): chat with or call a member, let an admin switch
 * a member's role, invite, or leave the circle.
 */
class MemberListActivity : CoroutineScopeActivity(), KodeinAware, MemberActionListener {

    override val kodein by closestKodein()
    private val sharedPref by instance<SharedPref>()
    private val gson by instance<Gson>()
    private val factory by instance<FourthGpsViewModelFactory>()

    lateinit var viewModel: FourthGpsViewModel
    lateinit var circle: Circle
    lateinit var currentUser: User
    /**
     * The stored password is read lazily, once, and sent with every role change.
     */
    val pass = lazy { sharedPref.getString("pref_user_password", "") }
    val memberList: MutableList<Member> = ArrayList()
    /**
     * The adapter was built over memberList, so members must be added to that same list to appear.
     */
    val memberAdapter = MemberListAdapter(memberList, this)
    var menuItem: MenuItem? = null
    /**
     * Gives code that holds this activity a Context without a cast.
     */
    val context: Context get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_list)
        setSupportActionBar(toolbarCircleMember)
        // The cast throws at start if the extra is missing or is not a Circle, so every caller
        // must put one under intent_circle.
        circle = intent.getSerializableExtra("intent_circle") as Circle
        supportActionBar?.run {
            title = circle.circleName
            setDisplayHomeAsUpEnabled(true)
        }
        viewModel = ViewModelProvider(this, factory).get(FourthGpsViewModel::class.java)
        currentUser = gson.fromJson(sharedPref.getString("pref_user", ""), User::class.java)
        // The adapter shows the role toggle only to an admin of this circle.
        AddressResolver.currentUserType = if (circle.userType == "admin") "admin" else "member"

        rvCircleMembers.layoutManager = LinearLayoutManager(this)
        rvCircleMembers.adapter = memberAdapter
        // Each tap starts a new leave attempt in this activity's scope.
        btnLeaveThisCircle.setOnClickListener { launch { LeaveCircleCoroutine(this@MemberListActivity)(this@MemberListActivity) } }
        launch { FetchMembersCoroutine(this@MemberListActivity)(this@MemberListActivity) }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.circle_menu, menu)
        // menuItem stays null until the menu is inflated, and refreshUi does nothing before then.
        // Calling it here applies the role that was set in onCreate.
        menuItem = menu?.findItem(R.id.actionAddMember)
        refreshUi()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        if (item.itemId == R.id.actionAddMember) {
            // The same Circle is passed on, so the invite screen knows which circle to invite to.
            startActivity(Intent(this, InviteCodeActivity::class.java).putExtra("intent_circle", circle))
        }
        return super.onOptionsItemSelected(item)
    }

    /** Only an admin may invite to the circle. */
    fun refreshUi() {
        menuItem?.isVisible = AddressResolver.currentUserType == "admin"
    }

    // Message icon
    override fun onMemberMessage(member: Member) {
        startActivity(Intent(this, ChatActivity::class.java).putExtra("intent_chat_member", member))
    }

    // Call icon
    override fun onMemberCall(member: Member) {
        // A plus is put before the stored number, so phone is expected without one. For example,
        // phone 441234567 gives tel:+441234567. ACTION_DIAL only fills in the dialer and does not
        // place the call.
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+${member.phone}"))
        // When no app handles the dial intent, the tap does nothing instead of crashing.
        if (dial.resolveActivity(packageManager) != null) startActivity(dial)
    }

    override fun onMemberUserTypeChange(member: Member, str: String) {
        // str is the role chosen in the adapter. It is passed on unchanged together with the
        // stored password.
        launch { UpdateUserTypeCoroutine(this@MemberListActivity, member, str, pass.value)(this@MemberListActivity) }
    }
}
