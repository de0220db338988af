/*
 * Handles activity-transition intents and asks for a location to be saved for each vehicle or
 * bicycle start and stop. EventBackgroundService registers the PendingIntent that delivers these
 * intents. For each matching event, the service turns the activity type and direction into labels.
 * It then requests the fused provider's last location and hands the service and both labels to
 * SaveLocationSuccessListener on the main thread. Dependencies come from the application's Kodein
 * container, and the notification helper and the internal API and repository fields stay reachable
 * from outside the class.
 */
package com.calterex.sysavio.service

import android.app.IntentService
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.delegates.PreferenceStore
import app.sysavio.service.tasks.SaveLocationSuccessListener
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.TaskExecutors
import com.google.gson.Gson
import com.calterex.sysavio.GpsTracker
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.User
import com.calterex.sysavio.data.repository.GpsRepository
import com.calterex.sysavio.data.retrofit.GpsApiService
import com.calterex.sysavio.ui.activities.main.MainActivity
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class DrivingDetectionService : IntentService("Driving Detection"), KodeinAware {

    /**
     * The application object must be a GpsTracker, or this cast throws on the first injected
     * access.
     */
    override val kodein: Kodein
        get() = (applicationContext as GpsTracker).kodein
    /**
     * Each `by instance()` property is resolved from the container on first access, not when the
     * service is constructed.
     */
    private val sharedPref: PreferenceStore by instance()
    private val gson: Gson by instance()
    private val fusedLocationProviderClient: FusedLocationProviderClient by instance()
    internal val gpsApiService: GpsApiService by instance()
    internal val gpsRepository: GpsRepository by instance()
    /**
     * The stored "pref_user" JSON is parsed once, on first access, and then cached for this
     * service instance, so later preference changes are not seen by it.
     */
    val user by lazy<User?> { gson.fromJson(sharedPref.getString("pref_user", ""), User::class.java) }

    override fun onHandleIntent(intent: Intent?) {
        // Intents that carry no transition result are ignored.
        if (ActivityTransitionResult.hasResult(intent)) {
            val result = intent?.let {
                ActivityTransitionResult.extractResult(
                    it
                )
            }
            result?.let {
                // One intent can carry several events. Each is handled on its own, in delivery
                // order.
                for (event in result.transitionEvents) {
                    // Only vehicle and bicycle transitions are handled
                    when (event.activityType) {
                        // The try wraps a single event, so an exception on one event is logged and
                        // the loop goes on to the next.
                        DetectedActivity.IN_VEHICLE, DetectedActivity.ON_BICYCLE -> try {
                            // The activity constant becomes the label passed to the listener. For
                            // example, DetectedActivity.IN_VEHICLE gives "IN_VEHICLE".
                            val type: String = when (event.activityType) {
                                DetectedActivity.IN_VEHICLE -> "IN_VEHICLE"
                                DetectedActivity.ON_BICYCLE -> "ON_BICYCLE"
                                DetectedActivity.ON_FOOT -> "ON_FOOT"
                                DetectedActivity.RUNNING -> "RUNNING"
                                DetectedActivity.STILL -> "STILL"
                                DetectedActivity.WALKING -> "WALKING"
                                else -> "UNKNOWN"
                            }
                            // ENTER maps to "start" and EXIT to "end". Any other transition value
                            // gives "unknown".
                            val mode = when (event.transitionType) {
                                ActivityTransition.ACTIVITY_TRANSITION_ENTER -> "start"
                                ActivityTransition.ACTIVITY_TRANSITION_EXIT -> "end"
                                else -> "unknown"
                            }

                            Log.d("DrivingDetection", "Type: $type")
                            Log.d("DrivingDetection", "Mode: $mode")
                            // lastLocation is an asynchronous Task that can complete with a null
                            // location. Its success callback runs on the main thread after
                            // completion, which can be after onHandleIntent has returned.
                            val locationProvider = fusedLocationProviderClient.lastLocation
                            locationProvider.addOnSuccessListener(
                                TaskExecutors.MAIN_THREAD,
                                SaveLocationSuccessListener(this, mode, type)
                            )
                        } catch (ex: Exception) {
                            Log.e("DrivingDetection", "ERROR: ", ex)
                        }
                        else -> Log.d("DrivingDetection", "No ActivityTransitionEvent")
                    }
                }
            }
        }

    }

    /**
     * Shows a notification that opens MainActivity when tapped. The fixed id 13 means each call
     * replaces the one already shown.
     */
    internal fun showNotification(context: Context, title: String, message: String) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for MainActivity across
        // calls.
        val pendingIntent = PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
        val channelId = "channel_id_driving_detection"
        val builder = NotificationCompat.Builder(context, channelId)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .setTimeoutAfter(60000)
        val notificationManager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26. Creating one that already exists does not reset its
        // importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "Driving Detection", NotificationManager.IMPORTANCE_LOW)
            channel.enableLights(true)
            channel.lightColor = ContextCompat.getColor(context, R.color.colorAccent)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(13, builder.build())
    }

}
