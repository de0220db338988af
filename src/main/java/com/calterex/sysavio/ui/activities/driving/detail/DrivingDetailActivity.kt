/*
 * Shows one trip of a friend, taking the Friend and Trip from serializable intent extras to fill
 * the toolbar title and the start and end time and address fields. It then asks the map fragment
 * for its map asynchronously. When the map is ready, onMapReady places start and end markers and
 * either draws the recorded points as a polyline or, when two or fewer points exist, asks a route
 * fetcher for a driving route between start and end and leaves the drawing to
 * DrivingDirectionCallback. Because getMapAsync is called only after trip is assigned, onMapReady
 * can read trip.
 */
package com.calterex.sysavio.ui.activities.driving.detail

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.calterex.sysavio.R
import app.di.ViewIds
import com.calterex.sysavio.data.db.model.Friend
import com.calterex.sysavio.data.db.model.Trip
import app.delegates.AddressResolver
import app.base.CoroutineScopeActivity
import app.ui.driving.direction.DrivingDirectionCallback
import app.direction.request.DirectionRouteFetcher
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DrivingDetailActivity : CoroutineScopeActivity(), OnMapReadyCallback {

    private val geocoder: Geocoder by lazy {
        Geocoder(applicationContext, Locale.getDefault())
    }

    /**
     * Lazy matters here because markerWidth and markerHeight are declared below; reading them on
     * first access, after construction, gives 50 rather than 0. The cast throws if the drawable is
     * not a BitmapDrawable.
     */
    private val startMarkerIcon: Bitmap by lazy {
        Bitmap.createScaledBitmap(
                (ContextCompat.getDrawable(applicationContext, R.drawable.ic_marker_start_point) as BitmapDrawable)
                        .bitmap, markerWidth, markerHeight, false
        )
    }

    private val endMarkerIcon: Bitmap by lazy {
        Bitmap.createScaledBitmap(
                (ContextCompat.getDrawable(applicationContext, R.drawable.ic_marker_end_point) as BitmapDrawable)
                        .bitmap, markerWidth, markerHeight, false
        )
    }
    private val markerHeight = 50
    private val markerWidth = 50

    lateinit var friend: Friend

    lateinit var trip: Trip

    var googleMap: GoogleMap? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_driving_detail)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbarDrivingDetail))

        // A missing extra makes getSerializableExtra return null, and casting that to the non-null
        // type throws, so callers must supply both extras under these keys.
        friend = intent.getSerializableExtra("intent_friend_object") as Friend
        trip = intent.getSerializableExtra("intent_trip_object") as Trip
        supportActionBar?.apply {
            // Only exactly 1.0 takes the singular, so 1.0 gives "1.0 mile Trip" while 2.5 gives
            // "2.5 miles Trip".
            title =
                    "${trip.distanceInMi}${if (trip.distanceInMi == 1.0) " mile Trip" else " miles Trip"}"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        (supportFragmentManager.findFragmentById(R.id.detailMapFragment) as SupportMapFragment).getMapAsync(
                this
        )
        findViewById<TextView>(ViewIds.tvFriendTripDetailText).text =
                "${friend.name.toUpperCase()}'S TRIP DETAILS"

        // Trip times are held in seconds and converted with the extension below before display.
        findViewById<TextView>(ViewIds.tvTripEndTime).text =
                trip.endTime.toLong().to12HoursFormat()
        // Addresses are looked up through the shared geocoder on the main thread while the
        // activity is being created.
        findViewById<TextView>(ViewIds.tvTripEndAddress).text =
                AddressResolver.getAddressFromCoordinates(geocoder, trip.endLat, trip.endLong)
        findViewById<TextView>(ViewIds.tvTripStartTime).text =
                trip.startTime.toLong().to12HoursFormat()
        findViewById<TextView>(ViewIds.tvTripStartAddress).text =
                AddressResolver.getAddressFromCoordinates(geocoder, trip.startLat, trip.startLong)
    }

    /**
     * Formats a timestamp given in seconds as a 12-hour clock time in the device's time zone.
     */
    private fun Long.to12HoursFormat(): String {
        val cal = Calendar.getInstance()
        val chatTimeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        chatTimeFormat.timeZone = cal.timeZone
        // Date expects milliseconds, so 3600 seconds becomes Date(3600000).
        return chatTimeFormat.format(Date(this * 1000))
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        this.googleMap = googleMap
        val startLatLng = LatLng(trip.startLat.toDouble(), trip.startLong.toDouble())
        val endLatLng = LatLng(trip.endLat.toDouble(), trip.endLong.toDouble())
        // These bounds cover only the start and end points and set the camera for the polyline
        // branch.
        val tripBound: LatLngBounds = LatLngBounds.Builder()
                .include(LatLng(trip.startLat.toDouble(), trip.startLong.toDouble()))
                .include(LatLng(trip.endLat.toDouble(), trip.endLong.toDouble())).build()


        // Only size.x, the display width, is used later, as the camera viewport width.
        var size = Point()
        windowManager.defaultDisplay.getSize(size)
        googleMap?.uiSettings?.isMapToolbarEnabled = false
        googleMap?.setOnMapClickListener(MapClickLogger)

        // Anchor (0.5, 0) hangs the start icon below its point from the top centre, while the end
        // marker keeps the default bottom-centre anchor.
        googleMap?.addMarker(
                MarkerOptions()
                        .position(startLatLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(startMarkerIcon))
                        .anchor(0.5f, 0f)
        )

        googleMap?.addMarker(
                MarkerOptions()
                        .position(endLatLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(endMarkerIcon))
        )

        // With a null map, or driveLatLongs that is null or empty, only the markers (if any) are
        // shown and the camera is not moved.
        if (googleMap != null) {
            trip.driveLatLongs?.let { locations ->
                if (locations.isNotEmpty()) {
                    // Route bounds and screen size are passed to the callback, and transportMode
                    // is set on the fetcher before requestDirection runs.
                    if (locations.count() <= 2) {
                        val tripBound: LatLngBounds = LatLngBounds.Builder()
                                .include(startLatLng)
                                .include(endLatLng).build()
                        var size = Point()
                        windowManager.defaultDisplay.getSize(size)
                        // Too few recorded points: request a driving route between start and end instead.
                        DirectionRouteFetcher(
                                getString(R.string.google_maps_key),
                                startLatLng,
                                endLatLng,
                                null
                        ).also { movingTaskFetcher ->
                            movingTaskFetcher.requestParam.transportMode = "driving"
                        }.requestDirection(DrivingDirectionCallback(this, tripBound, size))
                    } else {
                        // Points are drawn in their recorded order; the capacity of 10 is only an
                        // initial size and the list grows to hold every location.
                        val polyLineOptions = PolylineOptions()
                                .addAll(ArrayList<LatLng>(10).apply {
                                    locations.forEach {
                                        add(LatLng(it.latitude, it.longitude))
                                    }
                                })

                        googleMap.addPolyline(polyLineOptions)
                        // The viewport is the full display width by 250 pixels, with 30 pixels of
                        // padding around the bounds.
                        googleMap.moveCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                        tripBound, size.x, 250, 30
                                )
                        )
                    }
                }
            }
        }


    }

    /**
     * The toolbar's up button acts like back; any other item, or a null item, goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean =
            item?.let {
                if (item.itemId == android.R.id.home) {
                    onBackPressed()
                    true
                } else {
                    super.onOptionsItemSelected(item)
                }
            } ?: super.onOptionsItemSelected(item)

    /**
     * This listener only writes a debug log line on each map tap and changes nothing on the map.
     */
    private object MapClickLogger : GoogleMap.OnMapClickListener {
        override fun onMapClick(latLng: LatLng?) {
            Log.d("MapView", "Clicked")
        }
    }
}
