/*
 * Shows the user's circle friends in a list and opens a friend's recent driving screen when a
 * friend with a shared location is tapped. onCreate resolves the view model through the injected
 * factory, sets up the toolbar and attaches the adapter, which holds the same friends list, before
 * calling fetchCircleFriends. Adapter callbacks return through the FriendListener methods.
 */
package com.calterex.sysavio.ui.activities.driving.friendlist

import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.Friend
import app.delegates.AddressResolver
import app.delegates.ToastHelper as ToastMe
import app.friends.adapter.DrivingFriendsAdapter
import app.ui.callbacks.FriendListener
import app.base.CoroutineScopeActivity
import app.driving.friends.DrivingContextViewModel as DrivingViewModel
import app.driving.friends.DrivingContextViewModelFactory as DrivingViewModelFactory
import app.driving.friends.fetchCircleFriends
import com.calterex.sysavio.ui.activities.driving.recent.RecentDrivingActivity
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import java.util.Locale

class DrivingActivity : CoroutineScopeActivity(), KodeinAware, FriendListener {

    /**
     * Injected properties are resolved from the nearest Kodein container on first access, so they
     * are not touched before onCreate runs.
     */
    override val kodein by closestKodein()
    override val kodeinContext: KodeinContext<*> get() = AnyKodeinContext
    override val kodeinTrigger: KodeinTrigger? = null

    private val ts by instance<ToastMe>()
    private val drivingViewModelFactory by instance<DrivingViewModelFactory>()

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var drivingViewModel: DrivingViewModel
    /**
     * Created lazily so that applicationContext is available when the Geocoder is first built.
     */
    private val geocoder: Geocoder by lazy {
        Geocoder(applicationContext, Locale.getDefault())
    }

    /**
     * The adapter is given this same list object, so the RecyclerView renders whatever this list
     * holds.
     */
    val friends = ArrayList<Friend>()
    private val friendListener: FriendListener = this

    val adapter = DrivingFriendsAdapter(this, friends)

    // Resolves each friend's address from their shared coordinates
    fun withAddresses(list : List<Friend>) =
            list.map { it.copy(address = AddressResolver.getAddressFromCoordinates(geocoder, it.lat, it.long)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_driving)

        setSupportActionBar(findViewById(R.id.toolbarDriving))

        drivingViewModel = ViewModelProvider(this, drivingViewModelFactory).get(DrivingViewModel::class.java)

        // The title is left empty because the custom tvToolbarTitle view shows the screen name
        // instead.
        supportActionBar?.let { actionBar ->
            actionBar.title = ""
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }

        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.title_driving)

        val rvDriving = findViewById<RecyclerView>(R.id.rvDriving)
        with(rvDriving) {
            layoutManager = LinearLayoutManager(applicationContext)
            // The label is required because inside with(rvDriving) a bare adapter refers to the
            // RecyclerView's own property, which would assign that property to itself.
            adapter = this@DrivingActivity.adapter
        }

        // Called only after the RecyclerView and adapter are wired up.
        fetchCircleFriends()
    }

    override fun onFriendOptions(friend: Friend) {

    }

    override fun onFriendSelected(friend: Friend) {

        // Both coordinates must differ from the NOT_SHARED marker; if either one equals it, the
        // warning toast is shown instead.
        if (friend.lat != "NOT_SHARED" && friend.long != "NOT_SHARED") {

            val intent = Intent(this, RecentDrivingActivity::class.java)
            // The receiving activity has to read the friend under this same key.
            intent.putExtra("intent_friend", friend)
            startActivity(intent)
        } else {
            ts.showWarningToast("Location not shared")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        item?.let {
            // android.R.id.home is the up arrow enabled in onCreate; any other item goes to the
            // superclass.
            if (it.itemId == android.R.id.home) {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
