/*
 * Shows the trips of one friend, who is passed in through the launching intent, and opens a detail
 * screen when a trip is tapped. onCreate reads the friend, gets the view model through the
 * injected factory, sets up the toolbar and list, and then starts FetchAllActivitiesCoroutine.
 * createHistoryItems turns trips into list rows that report taps back to this activity as its
 * TripListener. The activity then hands the friend and the chosen trip to DrivingDetailActivity.
 */
package com.calterex.sysavio.ui.activities.driving.recent

import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.view.MenuItem

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.calterex.sysavio.R
import app.ui.callbacks.TripListener
import com.calterex.sysavio.data.db.model.Friend
import com.calterex.sysavio.data.db.model.Trip
import com.calterex.sysavio.data.groupie.DrivingHistoryItem
import app.base.CoroutineScopeActivity
import app.ui.driving.recent.FetchAllActivitiesCoroutine
import app.ui.screens.driving.recent.RecentDrivingViewModel
import app.ui.screens.driving.recent.RecentDrivingViewModelFactory
import com.calterex.sysavio.ui.activities.driving.detail.DrivingDetailActivity

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import java.util.Locale

import kotlinx.android.synthetic.main.activity_recent_driving.*
import kotlinx.coroutines.launch

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class RecentDrivingActivity : CoroutineScopeActivity(), KodeinAware, TripListener {

    override val kodein by kodein()

    private val recentDrivingViewModelFactory: RecentDrivingViewModelFactory by instance()

    lateinit var recentDrivingViewModel: RecentDrivingViewModel

    lateinit var friend: Friend

    private val geocoder by lazy { Geocoder(applicationContext, Locale.getDefault()) }

    val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Rows get the activity through this field, so the companion method can pass it to each
     * DrivingHistoryItem.
     */
    private val listener: TripListener = this


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recent_driving)
        setSupportActionBar(toolbarRecentDriving)

        // A missing extra or one that is not a Friend makes this cast throw, so callers must put a
        // Friend under "intent_friend".
        friend = intent.getSerializableExtra("intent_friend") as Friend

        recentDrivingViewModel = ViewModelProvider(this, recentDrivingViewModelFactory)
            .get(RecentDrivingViewModel::class.java)


        supportActionBar?.let {
            // The built-in title is blanked because tvToolbarTitle shows the friend's name
            // instead.
            it.title = ""
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        tvToolbarTitle.text = friend.name

        rvRecentDriving.layoutManager = LinearLayoutManager(this.applicationContext)
        rvRecentDriving.setHasFixedSize(true)
        rvRecentDriving.adapter = adapter

        // The fetch starts only after the adapter is attached, and it runs in the activity's own
        // coroutine scope.
        launch { FetchAllActivitiesCoroutine(this@RecentDrivingActivity).run() }
    }

    companion object {
        @JvmStatic
        fun createHistoryItems(
            activity: RecentDrivingActivity,
            list: List<Trip>
        ): List<DrivingHistoryItem> {
            // Builds one row per trip in list order, and an empty list gives no rows.
            return list.map { trip ->
                DrivingHistoryItem(activity.applicationContext, activity.listener, trip)
            }
        }
    }

    override fun onTripSelected(trip: Trip) {
        val drivingDetailIntent = Intent(this, DrivingDetailActivity::class.java)
        drivingDetailIntent.putExtra("intent_friend_object", friend)
        drivingDetailIntent.putExtra("intent_trip_object", trip)
        startActivity(drivingDetailIntent)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The toolbar's up arrow acts like back. Returning true marks it handled, and other
            // items fall through to super.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
