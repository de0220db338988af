/*
 * Keeps activity-transition monitoring running as a foreground service. onCreate registers enter
 * and exit transitions for vehicle, bicycle and running, and sends them through a service
 * PendingIntent to DrivingDetectionService. onStartCommand raises the service to the foreground
 * with a low-importance notification. onDestroy unregisters with the same PendingIntent and passes
 * success to PendingIntentCanceler. mContext and mPendingIntent are shared state: onCreate sets
 * them, and onDestroy needs them.
 */
package com.calterex.sysavio.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import app.sysavio.service.tasks.DrivingFailureLogger
import app.sysavio.service.tasks.DrivingSuccessLogger
import app.sysavio.service.tasks.PendingIntentCanceler
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.calterex.sysavio.R

class EventBackgroundService : Service() {

    /**
     * Set in onCreate. It must be the same PendingIntent that was registered, because removal in
     * onDestroy is matched against it.
     */
    lateinit var mPendingIntent: PendingIntent
    private lateinit var mContext: Context

    override fun onCreate() {
        super.onCreate()
        mContext = applicationContext
        // Six transitions are built, one ENTER and one EXIT for each of three activity types.
        val transitions = ArrayList<ActivityTransition>()
        transitions += ActivityTransition.Builder()
            .setActivityType(DetectedActivity.IN_VEHICLE)
            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
            .build()
        transitions += ActivityTransition.Builder()
            .setActivityType(DetectedActivity.IN_VEHICLE)
            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
            .build()
        transitions += ActivityTransition.Builder()
            .setActivityType(DetectedActivity.ON_BICYCLE)
            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
            .build()
        transitions += ActivityTransition.Builder()
            .setActivityType(DetectedActivity.ON_BICYCLE)
            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
            .build()
        transitions += ActivityTransition.Builder()
            .setActivityType(DetectedActivity.RUNNING)
            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
            .build()
        transitions += ActivityTransition.Builder()
            .setActivityType(DetectedActivity.RUNNING)
            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
            .build()
        val request = ActivityTransitionRequest(transitions)
        val mActivityRecognitionClient = ActivityRecognition.getClient(this@EventBackgroundService.mContext)
        val intent = Intent(mContext, DrivingDetectionService::class.java)
        // Recreating the service with the same component and request code reuses the matching
        // PendingIntent rather than creating a second registration target.
        mPendingIntent = PendingIntent.getService(mContext, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val task = mActivityRecognitionClient.requestActivityTransitionUpdates(request, mPendingIntent)
        // Both outcomes are passed to the logger instances on the main thread. A failed
        // registration is not retried here.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, DrivingSuccessLogger.instance)
            .addOnFailureListener(TaskExecutors.MAIN_THREAD, DrivingFailureLogger.instance)
    }

    /**
     * Runs on every start request. When the service is started with startForegroundService,
     * startForeground must be called promptly, and it is called on each start.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notificationManager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "geo_track_event_channel"

        // The notification channel can only be created on API 26 and above. Older versions need no
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "Event Controller", NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(this, channelId)
            .setContentTitle("Monitoring your location")
            .setContentText("")
            .setSmallIcon(R.drawable.ic_notification_icon)
        // Id 14 keeps this foreground notification separate from the driving-detection one, which
        // uses 13.
        startForeground(14, builder.build())
        // If the process is killed, the system does not recreate the service until it is started
        // again.
        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("DrivingDetection", "Event backgroud onDestroy")
        // The true argument also removes the foreground notification.
        stopForeground(true)
        val mActivityRecognitionClient = ActivityRecognition.getClient(mContext)
        // Updates are removed with the PendingIntent registered in onCreate. PendingIntentCanceler
        // runs only if the removal succeeds.
        val task: Task<Void> = mActivityRecognitionClient.removeActivityTransitionUpdates(mPendingIntent)
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, PendingIntentCanceler(this))
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null means the service cannot be bound and is used only through start
        // requests.
        return null
    }
}
