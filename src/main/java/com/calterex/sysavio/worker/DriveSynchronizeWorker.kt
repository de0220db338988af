/*
 * Uploads every locally stored drive to the server as one JSON payload, and deletes the local
 * copies once the server answers with status 200. doWork first posts a short notification, then
 * reads all drives from GpsRepository and stops early when there are none. The shared
 * AddressResolver.isActive flag keeps two runs from uploading at once: a run that finds it set
 * returns without doing anything. Every path after the flag is set clears it again, including the
 * exception path. Dependencies come from the application's Kodein container.
 */
package com.calterex.sysavio.worker

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.calterex.sysavio.GpsTracker
import com.calterex.sysavio.R
import com.calterex.sysavio.data.repository.GpsRepository
import app.delegates.AddressResolver
import com.calterex.sysavio.ui.activities.main.MainActivity
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

/**
 * Worker class to synchronize trip data
 */
class DriveSynchronizeWorker(context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters), KodeinAware {

    /**
     * Casts the application context to GpsTracker, so the worker only runs in that application.
     * The delegated fields below look up their instances in this container on first access.
     */
    override val kodein: Kodein
        get() = (applicationContext as GpsTracker).diContainer

    private val gpsRepository: GpsRepository by instance()
    private val gson: Gson by instance()

    @SuppressLint("MissingPermission")
    override suspend fun doWork(): Result {
        return try {
            showNotification(applicationContext, "Saved your driving data", "")

            val driveData = gpsRepository.getAllDrives()
            // An empty list ends the run before the flag is touched, so this path needs no
            // cleanup.
            if (driveData.isNullOrEmpty()) {
                Log.d("LocationUpdateWorker", "Drives empty")
                return Result.success()
            }

            // Skip when a synchronization is already in progress
            if (AddressResolver.isActive) return Result.success()
            // Set only after the empty check and cleared once the upload has answered or failed.
            AddressResolver.isActive = true

            // The non-null assertion cannot fail here, because the check above already returned on
            // null.
            val data = gson.toJson(driveData!!)

            Log.d("LocationUpdateWorker", "data: $data")
            val response = gpsRepository.doSynchronizeDriveData(data)
            // Local drives are deleted only once the server has stored them; otherwise a later
            // run sends them again.
            if(response != null && response.status == 200) {
                gpsRepository.deleteAllDrives()
            }
            AddressResolver.isActive = false
            Result.success()

        } catch (e: Exception) {
            // If the upload threw and the flag stayed set, every later run would stop at the
            // in-progress check, so the flag must be cleared here. Returning failure rather than
            // retry tells WorkManager not to back off and rerun this attempt.
            AddressResolver.isActive = false
            Result.failure()
        }
    }

    private fun showNotification(context: Context, bodyTitle: String, bodyText: String) {
        val pendingIntent: PendingIntent

        val CHANNEL_ID = "channel_id_location_update"

        val notificationIntent = Intent(context, MainActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        val mBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
        mBuilder.setAutoCancel(true)
        mBuilder.setSmallIcon(R.drawable.ic_notification_icon)
        mBuilder.setContentTitle(bodyTitle)
        mBuilder.setContentText(bodyText)
        mBuilder.setContentIntent(pendingIntent)
        mBuilder.setAutoCancel(true)

        // The notification cancels itself after 60000 ms, one minute.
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

        // Both workers post under id 13 on the same channel, so each new notification replaces
        // whichever one is showing.
        notificationManager.notify(13, mBuilder.build())
    }
}
