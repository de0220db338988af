/*
 * Binds one recorded trip into a list row: a distance title, a start–end time range with a
 * formatted duration, and a small live map. bind fills the text views, then starts the row's
 * MapView by hand and registers this item as its ready callback. onMapReady stores the map in
 * mMap, clears it, adds start and end markers and draws the path. When the trip has exactly two
 * stored points, drawDirection requests a driving route instead, and the polyline is added later
 * from the async callback onto the same mMap. Tapping either the row or the map passes the trip to
 * the TripListener.
 */
package com.calterex.sysavio.data.groupie

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.di.ViewIds
import app.ui.callbacks.TripListener
import app.direction.DirectionCallback
import app.direction.request.DirectionRouteFetcher
import com.akexorcist.googledirection.model.Direction
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.DriveLatLng
import com.calterex.sysavio.data.db.model.Trip
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DrivingHistoryItem(
    private val context: Context,
    private val driveClickedListener: TripListener,
    private val trip: Trip
) : Item(), OnMapReadyCallback {

    /**
     * Shared between onMapReady and the direction callback; stays null until the first onMapReady,
     * so the safe calls skip drawing before then.
     */
    private var mMap: GoogleMap? = null
    /**
     * Defaults only; bind overwrites both with the MapView's current size, which reads 0 if the
     * view has not been laid out yet.
     */
    var displayHeight = 180
    var displayWidth = 300
    /**
     * Marker bitmap size in pixels, as createScaledBitmap takes pixel dimensions.
     */
    private val height = 35
    private val width = 35

    private val startMarker: Bitmap by lazy {
        // Decoded on first access only; the cast needs the resource to be a bitmap drawable, since
        // a vector drawable would throw ClassCastException here.
        val bitmap = (ContextCompat.getDrawable(context, R.drawable.ic_marker_start_point) as BitmapDrawable).bitmap
        Bitmap.createScaledBitmap(bitmap, width, height, false)
    }

    private val endMarker: Bitmap by lazy {
        val bitmap = (ContextCompat.getDrawable(context, R.drawable.ic_marker_end_point) as BitmapDrawable).bitmap
        Bitmap.createScaledBitmap(bitmap, width, height, false)
    }

    private fun drawDirection(startLatLng: LatLng, endLatLng: LatLng) {
        val builder = LatLngBounds.Builder()
        builder.include(startLatLng).include(endLatLng).build()
        val directionRequest = DirectionRouteFetcher(
            context.getString(R.string.google_maps_key),
            startLatLng,
            endLatLng,
            null
        )
        // Transport mode
        directionRequest.requestParam.transportMode = "driving"
        // The request runs asynchronously, so the result lands after onMapReady has returned, and
        // only an "OK" status adds the route polyline.
        directionRequest.requestDirection(object : DirectionCallback {
            override fun onDirectionSuccess(direction: Direction, rawBody: String) {
                if ("OK" == direction.status) {
                    mMap?.addPolyline(PolylineOptions().addAll(direction.directionPoint))
                }
            }

            override fun onDirectionFailure(t: Throwable) {
            }
        })
    }

    /**
     * The title uses the singular only for exactly 1.0, e.g. 1.0 gives "1.0 Mile Trip" and 2.5
     * gives "2.5 Miles Trip".
     */
    @SuppressLint("SetTextI18n")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        (viewHolder.itemView.findViewById<View>(ViewIds.clDrive) as ConstraintLayout).setOnClickListener {
            driveClickedListener.onTripSelected(trip)
        }

        (viewHolder.itemView.findViewById<View>(ViewIds.tvTripTitle) as TextView).text =
             if (trip.distanceInMi == 1.0) "${trip.distanceInMi} Mile Trip" else "${trip.distanceInMi} Miles Trip"

        // startTime is in epoch seconds, hence the times 1000 for Date's milliseconds, and it is
        // shown as 12-hour "hh:mm a" in the device's default time zone.
        val startTimeStamp = trip.startTime.toLong()
        val calendar = Calendar.getInstance()
        val tz = calendar.timeZone
        val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
        sdf.timeZone = tz
        val startTimeString = sdf.format(Date(startTimeStamp * 1000))

        val endTimeStamp = trip.endTime.toLong()
        val endCalendar = Calendar.getInstance()
        val endTz = endCalendar.timeZone
        val endSdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
        endSdf.timeZone = endTz
        val endTimeString = endSdf.format(Date(endTimeStamp * 1000))

        (viewHolder.itemView.findViewById<View>(ViewIds.tvTripTimeDifference) as TextView).text = if (trip.durationInMinutes.toDouble() >= 60.0 && (trip.durationInMinutes.toDouble() % 60.0) == 0.0){
           // Whole hours only, e.g. 120 min gives "(2hr)"; exactly 60 also lands here as "(1hr)".
           val time =(trip.durationInMinutes.toDouble()/60.0).toLong()
            "$startTimeString - $endTimeString (${time}hr)"
        } else if (trip.durationInMinutes.toDouble() > 60.0 && (trip.durationInMinutes.toDouble() % 60.0) > 0.0){
            // For 135 min, time is 2 and time2 is 135 % 60 = 15.
            val time =(trip.durationInMinutes.toDouble()/60.0).toLong()
            val time2 = trip.durationInMinutes % 60
            "$startTimeString - $endTimeString (${time}hr ${time2} min)"
        }else{
            // Reached for anything under 60 minutes, e.g. 45 gives "(45 min)".
            val time = trip.durationInMinutes
            "$startTimeString - $endTimeString (${time} min)"
        }



        // A MapView inside a list row gets no lifecycle of its own, so it is created with no saved
        // state and resumed here before getMapAsync calls back onMapReady.
        val mapView = viewHolder.itemView.findViewById<View>(ViewIds.ivTripMapImage) as MapView
        displayHeight = mapView.height
        displayWidth = mapView.width
        mapView.onCreate(null)
        mapView.onResume()
        mapView.getMapAsync(this)
    }

    private fun List<DriveLatLng>.toLatLngs(): List<LatLng> = map { LatLng(it.latitude, it.longitude) }

    override fun getLayout() = R.layout.simple_driving_history_item

    override fun onMapReady(readyMap: GoogleMap?) {
        MapsInitializer.initialize(context)
        mMap = readyMap
        val startLatLng = LatLng(
            trip.startLat.toDouble(),
            trip.startLong.toDouble()
        )
        val endLatLng = LatLng(
            trip.endLat.toDouble(),
            trip.endLong.toDouble()
        )
        val builder = LatLngBounds.Builder().include(startLatLng).include(endLatLng)
        val bounds = builder.build()

        mMap?.apply {
            // A recycled or re-bound row first drops the markers and path of the trip it showed.
            clear()
            uiSettings?.isMapToolbarEnabled = false
            setOnMapClickListener {
                driveClickedListener.onTripSelected(trip)
            }
            addMarker(MarkerOptions().position(startLatLng))
            addMarker(MarkerOptions().position(endLatLng))

            // With no stored path points, the map shows only the two markers and the camera is not
            // moved.
            if (!trip.driveLatLongs.isNullOrEmpty()) {
                // Two points are treated as bare endpoints and routed by the directions service;
                // one point or three and more are drawn as recorded.
                if (trip.driveLatLongs.size == 2) {
                    drawDirection(startLatLng, endLatLng)
                } else {
                    addPolyline(PolylineOptions().addAll(trip.driveLatLongs.toLatLngs()))
                    // The bounds hold only the start and end, padded by 20 pixels.
                    moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20))
                }
            }
        }
    }

}
