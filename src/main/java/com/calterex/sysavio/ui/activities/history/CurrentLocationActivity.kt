/*
 * Shows one friend's current position and their history for the day: a map marker, a summary panel
 * and a list of past locations. onCreate reads the Friend from the intent, sets this activity as
 * the view model's delegate and asks for the map. onMapReady fills the summary panel, starts
 * loading history through the view model and drops a marker built by createMarkerBitmap. The view
 * model then reports back through onDone, onSuccess and onError. onSuccess swaps the single marker
 * for one marker per history entry and fills the list. The marker picture is shared between the
 * two steps through markerBitmap.
 */
package com.calterex.sysavio.ui.activities.history

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.koushikdutta.ion.Ion
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.Friend
import com.calterex.sysavio.data.groupie.FriendLocationHistoryItem
import com.calterex.sysavio.data.network.responses.FriendHistoryResponse
import app.delegates.AddressResolver
import app.delegates.ResultCallback
import app.delegates.ToastHelper as ToastMe
import app.ui.scroll.ScrollPositionChecker
import app.ui.history.FriendOptionsClickListener
import app.ui.history.FriendViewModel as CurrentLocationViewModel
import app.ui.history.FriendViewModelFactory as CurrentLocationViewModelFactory
import app.ui.history.TodaysActivitiesCoroutine
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class CurrentLocationActivity : AppCompatActivity(), KodeinAware, OnMapReadyCallback, ResultCallback {
    override val kodein by closestKodein()

    val ts: ToastMe by instance()
    private val currentLocationFactory: CurrentLocationViewModelFactory by instance()
    private lateinit var viewModel: CurrentLocationViewModel
    lateinit var friend: Friend
    private var googleMap: GoogleMap? = null
    /**
     * Set only by createMarkerBitmap, which runs in onMapReady; onSuccess reuses it for every
     * history marker and falls back to the default icon while it is still null.
     */
    private var markerBitmap: Bitmap? = null

    private var friendName: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_current_location)

        val toolbar = findViewById<Toolbar>(R.id.toolbarToday)
        setSupportActionBar(toolbar)
        // The intent must carry a Friend under this key; if it is absent the cast throws and the
        // activity fails to start.
        friend = intent.getSerializableExtra("intent_friend_history") as Friend
        friendName = friend.name

        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        findViewById<TextView>(R.id.tvToolbarTitle).text = friendName
        // The delegate link is what routes the history loader's results back into onDone,
        // onSuccess and onError below.
        viewModel = ViewModelProvider(this, currentLocationFactory)
            .get(CurrentLocationViewModel::class.java)
            .apply {
                delegate = this@CurrentLocationActivity
            }
        findViewById<SlidingUpPanelLayout>(R.id.suplCurrentMaps)
            .setScrollableViewHelper(ScrollPositionChecker())

        val mapFragment = supportFragmentManager.findFragmentById(R.id.currentMap) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // historyAdapter is set up when the object is constructed, so it already exists here even
        // though it is declared further down.
        findViewById<RecyclerView>(R.id.rvFriendHistory).adapter = historyAdapter
    }

    @SuppressLint("SetTextI18n")
    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        val friendId = friend.userId
        // Runs in viewModelScope, so the load is cancelled with the view model rather than with
        // this activity.
        viewModel.viewModelScope.launch {
            TodaysActivitiesCoroutine(viewModel, friendId).run()
        }
        findViewById<TextView>(R.id.tvFriendHisName).text = friend.name
        // Keeps only the text before the first comma, e.g. "12 Main St, Springfield" becomes "Near
        // 12 Main St"; an address with no comma is shown whole.
        val address =
            if (friend.address.contains(",")) {
                friend.address.substring(0, friend.address.indexOf(","))
            } else {
                friend.address
            }
        findViewById<TextView>(R.id.tvFriendHisAddress).text = "Near $address"
        findViewById<TextView>(R.id.tvFriendHisBattery).text = "${friend.batPct}%"
        // Ranges are checked in order and do not overlap: 80 picks three-fourth and 97 picks full.
        // Anything below 30, above 100 or negative falls to the plain icon.
        findViewById<ImageView>(R.id.ivFriendHisBatteryPercentage).setImageResource(
            when (friend.batPct) {
                in 76..95 -> R.drawable.icon_battery_three_fourth
                in 96..100 -> R.drawable.icon_battery_full
                in 50..75 -> R.drawable.icon_battery_two_third
                in 30..49 -> R.drawable.icon_battery_half
                else -> R.drawable.icon_battery
            })
        findViewById<ImageView>(R.id.ivFriendHisOption).setOnClickListener(
            FriendOptionsClickListener(
                this
            )
        )

        // Any exception from collapsing the panel, converting the coordinates, building the marker
        // or adding it is logged and skipped. In that case the map shows no marker and the camera
        // does not move.
        try {
            if (findViewById<SlidingUpPanelLayout>(R.id.suplCurrentMaps).panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                findViewById<SlidingUpPanelLayout>(R.id.suplCurrentMaps).panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            }

            val latLng = LatLng(friend.lat.toDouble(), friend.long.toDouble())
            // clear() removes any earlier marker, so the map holds exactly one marker for the
            // friend's current position.
            googleMap?.let { map ->
                map.clear()

                map.addMarker(
                    MarkerOptions().apply {
                        position(latLng)
                        icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(friend)))
                        title(friend.name)
                        snippet(friend.address)
                    }
                )
                // Zoom 10 centres the camera on the friend without animation.
                map.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(latLng, 10F))
            }
        }
        catch (ex:Exception)
        {
            Log.d("CurrentLocationActivity","Exception: $ex")
        }
    }

    /**
     * Created on first use, which is inside the IO block of onSuccess, so it is never built if no
     * history arrives.
     */
    internal val geocoder by lazy { Geocoder(applicationContext, Locale.getDefault())}
    private val historyAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Hides the loading view for every response. Only a FriendHistoryResponse with at least one
     * entry changes the list or the map. A null or empty history leaves the current-position
     * marker and the previous list unchanged.
     */
    override fun onSuccess(response: Any) {
        findViewById<LinearLayout>(R.id.llFriendLoading).visibility = View.GONE
        when (response) {
            is FriendHistoryResponse -> {
                response.apply {
                    if (!locationHistories.isNullOrEmpty()) {
                        // viewModelScope runs on the main thread. Only the geocoding below moves
                        // to IO, and update and the map calls then run back on the main thread.
                        viewModel.viewModelScope.launch {
                            historyAdapter.run {
                                // The list is emptied before geocoding starts, so it stays blank
                                // until every address has been resolved.
                                clear()
                                // Each entry is copied with toAddress resolved from its end
                                // coordinates, off the main thread, and the list is filled from
                                // these copies.
                                withContext(Dispatchers.IO) {
                                    locationHistories.map {
                                        it.copy(
                                            toAddress = AddressResolver.getAddressFromCoordinates(
                                                geocoder,
                                                it.toLat,
                                                it.toLong
                                            )
                                        )
                                    }
                                }
                                    .map {
                                        FriendLocationHistoryItem(it)
                                    }.let {
                                        update(it)
                                    }
                                // This removes the current-position marker added in onMapReady.
                                // From here on the map shows one marker for each history entry,
                                // with the default icon when the picture could not be made.
                                googleMap?.clear()
                                // These markers are built from the response's own entries, not
                                // from the copies made above. Each snippet therefore carries the
                                // toAddress that arrived in the response.
                                response.locationHistories.forEachIndexed { _, friendLocationHistory ->
                                    val latLng = LatLng(
                                        friendLocationHistory.toLat.toDouble(),
                                        friendLocationHistory.toLong.toDouble()
                                    )
                                    // Each entry adds a marker at its end coordinates, so two
                                    // entries that end at the same place stack on one spot.
                                    googleMap?.addMarker(
                                        MarkerOptions()
                                            .position(latLng)
                                            .icon(markerBitmap?.let { BitmapDescriptorFactory.fromBitmap(it) })
                                            .title(friendName)
                                            .snippet(friendLocationHistory.toAddress)
                                    )
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Called when loading starts in this flow: it shows the loading view, which onSuccess or
     * onError hides again.
     */
    override fun onDone() {
        findViewById<LinearLayout>(R.id.llFriendLoading).visibility = View.VISIBLE
    }

    override fun onError(message: String) {
        findViewById<LinearLayout>(R.id.llFriendLoading).visibility = View.GONE
        // The error message from the view model is passed to the injected toast helper unchanged.
        ts.showErrorToast(message)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Treats the toolbar's up arrow the same as the system back button.
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }

    // Renders the custom marker layout into a bitmap, showing the profile picture or, failing that, the name
    @SuppressLint("SetTextI18n")
    private fun createMarkerBitmap(friend: Friend): Bitmap {
        val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the marker layout is drawn on its own and never attached to
        // the window.
        val markerView = layoutInflater.inflate(R.layout.layout_custom_marker, null)
        val imageView = markerView.findViewById<CircleImageView>(R.id.ivMarkerProfile)
        val textView = markerView.findViewById<TextView>(R.id.tvMarkerProfile)
        // Load Image
        val bitmap: Bitmap? = Ion.with(applicationContext)
            .load("${System.getProperty("sysavio.api.url", "https://app.example/api_v2/")}uploads/${friend.profilePicture}")
            .asBitmap()
            .get()
        // Exactly one of the two views is visible: the picture when it loaded, otherwise the
        // friend's name as text.
        bitmap?.let {
            Log.d("CurrentLocationActivity", "Bitmap not null")
            textView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            imageView.setImageBitmap(it)
        }
            ?: run {
                Log.d("CurrentLocationActivity", "Bitmap is null")
                imageView.visibility = View.GONE
                textView.visibility = View.VISIBLE
                textView.text = friend.name
            }

        // UNSPECIFIED lets the layout choose its own size, and that measured size becomes the
        // bitmap's size.
        markerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Laying out at 0,0 with the measured size is required before draw. Without it the view
        // has zero size and renders nothing.
        markerView.layout(0, 0, markerView.measuredWidth, markerView.measuredHeight)
        markerView.buildDrawingCache()
        val b = Bitmap.createBitmap(
            markerView.measuredWidth,
            markerView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(b)
        // The canvas wraps a new, fully transparent bitmap. SRC_IN keeps only pixels that are
        // already there, so the marker's corners stay transparent.
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
        // The background is drawn explicitly before the view is drawn onto the same canvas.
        val drawable = markerView.background
        drawable?.draw(canvas)
        markerView.draw(canvas)
        // Stored so that the history markers added in onSuccess use the same picture without
        // loading it again.
        markerBitmap = b
        return b
    }
}
