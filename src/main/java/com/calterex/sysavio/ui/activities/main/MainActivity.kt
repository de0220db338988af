/*
 * The main screen for the signed-in user. onCreate puts the stored user into the global
 * AddressResolver fields and wires the paged friends list, the drawer links and the billing
 * client. It also starts the foreground services and the periodic location worker. Each resume
 * runs FetchChatRoomsTask with this activity. refreshChats attaches one listener per room in
 * chatRooms, and each listener adds or removes its room in unreadRooms to keep the badge count.
 * onPause detaches every listener.
 */
package com.calterex.sysavio.ui.activities.main

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.Chat
import com.calterex.sysavio.data.db.model.Friend
import com.calterex.sysavio.data.db.model.User
import com.calterex.sysavio.data.network.responses.ChatRoomResponse
import com.calterex.sysavio.service.EventBackgroundService
import com.calterex.sysavio.service.LocationMonitoringService
import com.calterex.sysavio.ui.activities.battery.BatteryActivity
import com.calterex.sysavio.ui.activities.checkin.CheckInActivity
import com.calterex.sysavio.ui.activities.driving.friendlist.DrivingActivity
import com.calterex.sysavio.ui.activities.driving.purchase.PurchaseActivity
import com.calterex.sysavio.ui.activities.history.CurrentLocationActivity
import com.calterex.sysavio.ui.activities.intro.IntroActivity
import com.calterex.sysavio.ui.activities.locationsharing.LocationSharingActivity
import com.calterex.sysavio.ui.activities.message.list.MessagesActivity
import com.calterex.sysavio.ui.activities.places.list.PlacesActivity
import com.calterex.sysavio.ui.activities.policy.PolicyActivity
import com.calterex.sysavio.ui.activities.settings.SettingsActivity
import com.calterex.sysavio.worker.LocationUpdateWorker
import app.base.CoroutineScopeActivity
import app.billing.client.BillingResult
import app.billing.client.Purchase
import app.billing.client.PurchasesUpdatedListener
import app.delegates.AddressResolver
import app.delegates.LoadState
import app.delegates.PreferenceStore as SharedPref
import app.delegates.ToastHelper
import app.friends.adapter.FriendsAdapter
import app.main.BillingInitListener
import app.main.DialogDismissListener
import app.main.FetchChatRoomsTask
import app.main.FriendDataSourceFactory
import app.main.FriendsViewModel
import app.main.FriendsViewModelFactory
import app.main.MainTokenListener
import app.main.PurchaseAcknowledgeListener
import app.ui.callbacks.FriendListener
import unnamed.FriendContactClickListener
import unnamed.MainDrawerClickListener
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * The home hub: the circle friends list, the unread chat count, the drawer to the other screens,
 * and the background location and drive work started for the signed-in user.
 */
class MainActivity : CoroutineScopeActivity(), KodeinAware, FriendListener, PurchasesUpdatedListener {

    override val kodein by closestKodein()
    val prefs by instance<SharedPref>()
    val gson by instance<Gson>()
    private val toastHelper by instance<ToastHelper>()
    private val friendsViewModelFactory by instance<FriendsViewModelFactory>()
    private val billingClientBuilder by instance<BillingClient.Builder>()

    var viewModel: FriendsViewModel? = null
    lateinit var user: User
    /**
     * refreshChats builds its room keys from this response.
     */
    var chatRooms = ChatRoomResponse()

    private lateinit var billingClient: BillingClient
    private val friendsAdapter = FriendsAdapter(this)
    private var friends: LiveData<PagedList<Friend>>? = null
    private val chatsReference = FirebaseDatabase.getInstance().getReference("chats")
    /**
     * Maps each room key to its attached listener, so a room never gets a second listener and
     * onPause detaches exactly what was added.
     */
    private val chatListeners = HashMap<String, ValueEventListener>()
    /**
     * Holds the keys of rooms with unseen messages, and its size is the badge number. Pausing does
     * not clear it, so earlier entries stay until their rooms report again.
     */
    private val unreadRooms = HashSet<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(mainToolbar)
        supportActionBar?.title = ""
        ActionBarDrawerToggle(this, drawerLayout, mainToolbar, R.string.txt_open_drawer, R.string.txt_close_drawer).also {
            drawerLayout.addDrawerListener(it)
            it.syncState()
        }

        // The user is read once here. The driving link calls storedUser again at click time.
        user = storedUser()
        // The current user's id, and the phone as the user key, go into the shared AddressResolver
        // fields.
        AddressResolver.currentUserId = user.id
        AddressResolver.currentUserKey = user.phone

        viewModel = ViewModelProvider(this, friendsViewModelFactory).get(FriendsViewModel::class.java)
        rvFriend.layoutManager = LinearLayoutManager(this)
        rvFriend.adapter = friendsAdapter
        // The tap-to-refresh row shows only while the data source reports ERROR. Tapping it
        // rebuilds the whole paged list.
        viewModel!!.friendDataSource.networkState.observe(this, Observer {
            llTapToRefreshFriend.visibility = if (it == LoadState.ERROR) View.VISIBLE else View.GONE
        })
        llTapToRefreshFriend.setOnClickListener { loadFriends() }
        loadFriends()

        tvCreateCircle.setOnClickListener(MainDrawerClickListener(1, this))
        tvJoinGroup.setOnClickListener(MainDrawerClickListener(2, this))
        openFromDrawer(navMessages) { Intent(this, MessagesActivity::class.java) }
        openFromDrawer(navPlaces) { Intent(this, PlacesActivity::class.java) }
        openFromDrawer(navBattery) { Intent(this, BatteryActivity::class.java) }
        openFromDrawer(navLocationSharing) { Intent(this, LocationSharingActivity::class.java) }
        openFromDrawer(navSettings) { Intent(this, SettingsActivity::class.java) }
        openFromDrawer(navPolicy) { Intent(this, PolicyActivity::class.java) }
        openFromDrawer(navHowItWork) {
            Intent(this, IntroActivity::class.java).putExtra("intent_has_from_activity_main", true)
        }
        // The driving screens open only for a user whose stored driving_package says bought.
        openFromDrawer(navDriving) {
            // storedUser runs on every click, so a driving_package saved to the preferences after
            // onCreate takes effect without a restart.
            Intent(this, if (storedUser().drivingPackage == 1) DrivingActivity::class.java else PurchaseActivity::class.java)
        }

        // The instance token result goes to MainTokenListener, which holds this activity.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(MainTokenListener<Any>(this))
        billingClient = billingClientBuilder.enablePendingPurchases().setListener(this).build()
        billingClient.startConnection(BillingInitListener())

        // Both services are started in the foreground on every onCreate.
        ContextCompat.startForegroundService(this, Intent(this, EventBackgroundService::class.java))
        ContextCompat.startForegroundService(this, Intent(this, LocationMonitoringService::class.java))
        // KEEP with the worker's class name as the unique name means a later onCreate leaves the
        // existing schedule alone. Fifteen minutes is the shortest period WorkManager accepts.
        WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
            LocationUpdateWorker::class.java.name, ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(LocationUpdateWorker::class.java, 15, TimeUnit.MINUTES)
                .addTag("LocationUpdateWorker").build()
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so rooms created while the screen was away are fetched again.
        launch { FetchChatRoomsTask(this@MainActivity).run() }
    }

    override fun onPause() {
        super.onPause()
        // Detaching on pause stops updates while off-screen. Clearing the map lets refreshChats
        // attach every room again later.
        chatListeners.forEach { (key, listener) -> chatsReference.child(key).removeEventListener(listener) }
        chatListeners.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        billingClient.endConnection()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Check-in is consumed here, and every other item falls through to the default handling.
        if (item.itemId == R.id.actionCheckIn) {
            startActivity(Intent(this, CheckInActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    // Option icon: the call / message popup
    override fun onFriendOptions(friend: Friend) {
        // With cancelable false and noAutoDismiss, taps outside or on back don't close the dialog;
        // it closes only through the handlers set on its views below.
        val dialog = MaterialDialog(this).show {
            cancelable(false)
            cornerRadius(16f)
            noAutoDismiss()
            customView(R.layout.popup_option_menu)
        }
        dialog.getCustomView().run {
            findViewById<TextView>(R.id.tvWhereUserName).text = "Where's ${friend.name}"
            findViewById<TextView>(R.id.tvPopupCancel).setOnClickListener(DialogDismissListener(dialog))
            findViewById<TextView>(R.id.tvPopupCall).setOnClickListener(FriendContactClickListener(0, this@MainActivity, friend))
            findViewById<TextView>(R.id.tvPopupSendMessage).setOnClickListener(FriendContactClickListener(1, this@MainActivity, friend))
        }
    }

    // Row tap: the friend's current location and today's places
    override fun onFriendSelected(friend: Friend) {
        startActivity(Intent(this, CurrentLocationActivity::class.java).putExtra("intent_friend_history", friend))
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Only completed purchases not yet acknowledged are acknowledged. Pending ones wait for a
        // later update, and a null list does nothing.
        purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }?.forEach {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build(),
                PurchaseAcknowledgeListener(it)
            )
        }
    }

    /**
     * Reads the preference again on every call, so it sees the latest saved user JSON.
     */
    private fun storedUser(): User = gson.fromJson(prefs.getString("pref_user", ""), User::class.java)

    private fun openFromDrawer(item: View, target: () -> Intent) = item.setOnClickListener {
        // Each drawer link runs the shared drawer handler with code 0 before it opens its own
        // screen.
        MainDrawerClickListener(0, this).onClick(it)
        startActivity(target())
    }

    private fun loadFriends() {
        // Removing the observers of the old list first stops an earlier paged list from submitting
        // to the adapter after a refresh.
        friends?.removeObservers(this)
        // A new LivePagedList makes the data source factory load again from the first page.
        friends = LivePagedListBuilder(FriendDataSourceFactory(viewModel!!), viewModel!!.pagedListConfig).build().also {
            it.observe(this, Observer { list -> friendsAdapter.submitList(list) })
        }
    }

    // A room is unread while one of its messages is unseen by this user.
    private fun roomListener(key: String) = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {}

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // A room is unread if any message has seen_<id> equal to 0 for this user, or is
            // addressed to this user's phone with seen 0. Example: for user id 5, a message with
            // seen_5 = 0 makes the room unread.
            val unread = dataSnapshot.children.any {
                it.child("seen_${user.id}").value == 0L ||
                    it.getValue(Chat::class.java)?.let { chat -> chat.receiver == user.phone && chat.seen == 0 } == true
            }
            // The set counts each room once however often it reports. For example, rooms A and B
            // unread give 2, and when B is read the count drops to 1.
            if (unread) unreadRooms.add(key) else unreadRooms.remove(key)
            tvUnReadMessageCount.text = unreadRooms.size.toString()
            tvUnReadMessageCount.visibility = if (unreadRooms.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        /**
         * These static accessors let Java callers reach the user and the private toast helper.
         */
        @JvmStatic
        fun getUser(activity: MainActivity): User = activity.user

        @JvmStatic
        fun getToastHelper(activity: MainActivity): ToastHelper = activity.toastHelper

        /** Listens to every chat room of the fetched chatRooms. */
        @JvmStatic
        fun refreshChats(activity: MainActivity) = with(activity) {
            // Circle room keys use the same id-invitationCode form as the circle list's chat keys,
            // while one-to-one rooms use roomId directly.
            val keys = chatRooms.circleChatRooms.map { "${it.id}-${it.invitationCode}" } +
                chatRooms.individualChatRooms.map { it.roomId }
            // Only keys without a listener get one, so repeated calls never duplicate listeners. A
            // room that drops out of the response keeps its listener until onPause.
            keys.filterNot { chatListeners.containsKey(it) }.forEach {
                chatListeners[it] = roomListener(it).also { listener -> chatsReference.child(it).addValueEventListener(listener) }
            }
        }
    }
}
