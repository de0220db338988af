/*
 * Runs a foreground service that asks the fused location provider for updates while the GPS
 * provider is on, and passes the newest fix of each batch on for sending when a network is
 * connected. onCreate checks the GPS provider and registers locationCallback. onStartCommand then
 * creates a channel and calls startForeground with a lasting notification. The callback hands the
 * fix to the companion's handleLocation, which launches LocationUpdateCoroutine with the service
 * itself. For that reason the companion helpers take the service as their first argument.
 * onDestroy unregisters the same callback object that onCreate registered.
 */
package com.calterex.sysavio.service

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.gson.Gson
import com.calterex.sysavio.GpsTracker
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.User
import com.calterex.sysavio.data.repository.GpsRepository
import app.delegates.PreferenceStore as SharedPref
import app.sysavio.service.tasks.LocationUpdateCoroutine
import com.calterex.sysavio.ui.activities.main.MainActivity

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class LocationMonitoringService : Service(), KodeinAware {

    private lateinit var locationManager: LocationManager

    /**
     * These are resolved from kodein on first access, so they work only once the application
     * context is a GpsTracker.
     */
    private val fusedLocationProviderClient: FusedLocationProviderClient by instance<FusedLocationProviderClient>()
    private val gpsRepository: GpsRepository by instance<GpsRepository>()
    private val sharedPref: SharedPref by instance<SharedPref>()
    private val gson: Gson by instance<Gson>()

    /**
     * The user is decoded from the JSON stored under "pref_user" on first access and then cached
     * for the life of the service.
     */
    val user: User? by lazy {
        gson.fromJson(
            sharedPref.getString("pref_user", ""),
            User::class.java
        )
    }
    private lateinit var notification: Notification

    /**
     * Updates come about every 10 s, never faster than every 5 s, and only after a move of at
     * least 100 m.
     */
    private val locationRequest by lazy {
        LocationRequest().apply {
            interval = 10000L
            fastestInterval = 5000L
            smallestDisplacement = 100f
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Nothing here checks the location permission, so whoever starts the service must already hold
     * it.
     */
    @SuppressLint("MissingPermission")
    override fun onCreate() {
        super.onCreate()
        Log.d("LocationMonitor", "LocationMonitoringService: onCreate")

        locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // If GPS is off at creation, no updates are requested, and nothing in this class retries
        // later.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            startTracking()
    }

    private fun startTracking() {
        // A null looper delivers callbacks on the calling thread, which here is the main thread
        // that runs onCreate.
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null)
    }

    /**
     * This single instance is both registered and removed. A different object passed to
     * removeLocationUpdates would leave updates running.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            super.onLocationResult(locationResult)
            locationResult?.let {
                // Only the newest fix is used. For a batch of three locations, index 2 is sent and
                // indices 0 and 1 are dropped.
                val mLastLocation: Location = it.locations[it.locations.size - 1] // get last location
                handleLocation(this@LocationMonitoringService, mLastLocation)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("LocationMonitor", "onDestroy")
        // Removing the callback stops further deliveries once the service is torn down.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        stopSelf()
    }

    /**
     * The cast throws ClassCastException if the application class is not GpsTracker.
     */
    override val kodein: Kodein
        get() = (applicationContext as GpsTracker).kodein


    companion object {

        fun getBatteryLevel(locationMonitoringService: LocationMonitoringService): Int {
            val batteryLevel: Int
            // A null receiver registers nothing. The call just returns the last sticky
            // ACTION_BATTERY_CHANGED intent.
            val batteryIntent: Intent? = locationMonitoringService.applicationContext.registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            val batteryPct: Float? = batteryIntent?.let { intent ->
                val level: Int = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale: Int = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                // For example, a level of 45 on a scale of 100 gives 0.45.
                level / scale.toFloat()
            }

            // The fraction becomes a truncated percentage, so 0.457 gives 45. With no battery
            // intent the result is 0.
            batteryLevel = batteryPct?.let { (it * 100).toInt() } ?: 0
            return batteryLevel
        }

        fun getGpsRepository(locationMonitoringService: LocationMonitoringService): GpsRepository {
            return locationMonitoringService.gpsRepository
        }

        /**
         * The fixed id 13 means each call replaces the previous location-update notification. It
         * closes on tap or after 60 seconds.
         */
        fun showNotification(locationMonitoringService: LocationMonitoringService, context: Context, title: String, body: String) {
            val notifyIntent = Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            val notifyPendingIntent = PendingIntent.getActivity(
                context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )

            val channelId = "channel_id_location_update"
            val notiBuilder =
                NotificationCompat.Builder(context, channelId).apply {
                    setAutoCancel(true)
                    setSmallIcon(R.drawable.ic_notification_icon)
                    setContentTitle(title)
                    setContentText(body)
                    setContentIntent(notifyPendingIntent)
                    setTimeoutAfter(60 * 1000L)
                }
            val notiManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created before notify because Android O and later do not show a
            // notification whose channel does not exist.
            locationMonitoringService.createChannel(notiManager, channelId, "Location Update", false)
            notiManager.notify(13, notiBuilder.build())
        }

        fun handleLocation(locationMonitoringService: LocationMonitoringService, location: Location) {
            val connectivityManager =
                locationMonitoringService.applicationContext.applicationContext.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            // When offline, the update is only logged and dropped. Nothing queues it for later.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                // send the location update in a new coroutine
                GlobalScope.launch {
                    LocationUpdateCoroutine(locationMonitoringService, location)
                }
            } else Log.d("LocationMonitor", "DrivingDetection: Offline")
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    fun createChannel(notificationManager: NotificationManager, channelID: String, channelName: String, urgent: Boolean) {
        // Below Android O channels do not exist, so nothing is created there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The urgent flag picks high importance; otherwise importance is low.
            val importance =
                if (urgent) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel(channelID, channelName, importance)
            mChannel.enableLights(true)
            mChannel.lightColor = ContextCompat.getColor(this, R.color.colorAccent)
            notificationManager.createNotificationChannel(mChannel)
        }
    }


    /**
     * The foreground notification uses id 14, separate from the 13 used by showNotification, so
     * update alerts never replace it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        val id: String = "channel_id_location_monitor"
        val description: String = "Location Monitoring Service"

        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createChannel(notificationManager, id, description, false)

        val notificationIntent = Intent(applicationContext, MainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            7,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notificationBuilder = NotificationCompat.Builder(this, "geo_track_event_channel")
            .setContentTitle("Monitoring your location")
            .setContentText("")
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentIntent(pendingIntent)
        notification = notificationBuilder.build()
        startForeground(14, notification)
        // START_NOT_STICKY means the system does not recreate the service after killing it. It
        // runs again only when started again.
        return START_NOT_STICKY
    }
}
