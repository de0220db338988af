/*
 * Reads the device's last known location and sends it, with the battery level, to the server under
 * the stored user's id. doWork only acts when the GPS provider is enabled: it posts a
 * notification, asks the fused location client for its cached fix, and registers success and
 * failure listeners that run on the main thread. The upload happens in a GlobalScope coroutine
 * launched from the success listener. doWork returns success as soon as the listeners are
 * registered, without waiting for the fix or the upload, and errors in the callbacks are only
 * logged. Dependencies come from the application's Kodein container.
 */
package com.calterex.sysavio.worker

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.gson.Gson
import com.calterex.sysavio.GpsTracker
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.User
import com.calterex.sysavio.data.repository.GpsRepository
import app.delegates.PreferenceStore as SharedPref
import com.calterex.sysavio.ui.activities.main.MainActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

/**
 * Worker class to save the user's current location
 */
class LocationUpdateWorker(context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters), KodeinAware{

    /**
     * Casts the application context to GpsTracker; the delegated fields below pull their instances
     * from this container on first access.
     */
    override val kodein: Kodein
        get() = (applicationContext as GpsTracker).diContainer

    private val fusedLocationProviderClient: FusedLocationProviderClient by instance()
    private val gpsRepository: GpsRepository by instance()
    private val sharedPref: SharedPref by instance()
    private val gson: Gson by instance()
    /**
     * Parsed from the JSON saved under pref_user the first time it is read. That happens inside
     * the upload coroutine, not when the worker is built.
     */
    private val user: User by lazy { gson.fromJson(sharedPref.getString("pref_user", ""), User::class.java) }
    /**
     * Captures the constructor's context and is resolved only when doWork checks the GPS provider.
     */
    private val locationManager: LocationManager by lazy { context.getSystemService(Context.LOCATION_SERVICE) as LocationManager }

    @SuppressLint("MissingPermission")
    override suspend fun doWork(): Result {
        return try {
            // With GPS off, the worker posts nothing, reads nothing and still reports success.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Log.d("LocationUpdateWorker", "Gps is enabled")
                showNotification(applicationContext, "Saved your current location", "")

                fusedLocationProviderClient
                    .lastLocation
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD, object : OnSuccessListener<Location> {
                        override fun onSuccess(location: Location?) {
                            try {
                                // lastLocation yields null when no fix is cached, and in that case
                                // nothing is sent.
                                location?.let {
                                    // updateUserCurrentLocation suspends, so it needs a coroutine here;
                                    // GlobalScope ties it to no worker lifecycle, so it can
                                    // outlive this run.
                                    GlobalScope.launch {
                                        // BATTERY_PROPERTY_CAPACITY gives the remaining charge as
                                        // a percentage, for example 57 for a battery at 57
                                        // percent.
                                        val battery = (applicationContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
                                            .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                                        gpsRepository.updateUserCurrentLocation(user.id, location.latitude, location.longitude, battery)
                                    }
                                }
                            } catch (e: Exception) {
                                Log.e("LocationUpdateWorker", "ERROR: ", e)
                            }
                        }
                    })
                    .addOnFailureListener(TaskExecutors.MAIN_THREAD, object : OnFailureListener {
                        // A failed location request is only logged; the worker's result has
                        // already been decided and is not affected.
                        override fun onFailure(e: Exception) {
                            Log.e("LocationUpdateWorker", "ERROR: ", e)
                        }
                    })
            }

            // Reached right after the listeners are registered, before the location task
            // completes.
            Result.success()

        } catch (e: Exception) {
            // Catches exceptions thrown while checking the provider, posting the notification or
            // registering the listeners. Errors inside the callbacks never reach this handler.
            Result.failure()
        }
    }

    private fun showNotification(context: Context, bodyTitle: String, bodyText: String) {
        val pendingIntent: PendingIntent

        val CHANNEL_ID = "channel_id_location_update"

        var notificationIntent = Intent(context, MainActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val mBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
        mBuilder.setAutoCancel(true)
        mBuilder.setSmallIcon(R.drawable.ic_notification_icon)
        mBuilder.setContentTitle(bodyTitle)
        mBuilder.setContentText(bodyText)
        mBuilder.setContentIntent(pendingIntent)
        mBuilder.setAutoCancel(true)

        // The notification removes itself after 60000 ms, one minute.
        mBuilder.setTimeoutAfter((1000 * 60).toLong())

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, "Location Update", NotificationManager.IMPORTANCE_LOW)
            channel.enableLights(true)
            channel.lightColor = ContextCompat.getColor(context, R.color.colorAccent)
            // Register channel with system
            notificationManager.createNotificationChannel(channel)

        }

        // Uses the same id 13 and the same channel as DriveSynchronizeWorker, so the two workers'
        // notifications replace each other rather than stack.
        notificationManager.notify(13, mBuilder.build())
    }

}
