/*
 * Handles Firebase Cloud Messaging pushes and token refreshes. onMessageReceived logs each
 * message, then branches on the data payload's "type" key. A typed message is at most logged and
 * never shown. An untyped message with a notification part is posted through showNotification.
 * That method builds a notification with sound that opens MainActivity, creates its channel on
 * Android O and later, and posts it under a fixed id. onNewToken saves each refreshed token to
 * AddressResolver.fcmToken.
 */
package com.calterex.sysavio.service.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.calterex.sysavio.R
import app.delegates.AddressResolver
import com.calterex.sysavio.ui.activities.main.MainActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("MyFirebaseMessage", "From: ${remoteMessage?.from}")

        Log.d("MyFirebaseMessage", "Message data payload: " + remoteMessage?.data)

        Log.d("MyFirebaseMessage", "Message Notification Body: " + remoteMessage?.notification?.body)
        val notiType = remoteMessage?.data?.get("type")
        // Any message with a "type" key skips the notification branch, including types other than
        // "chat".
        if (notiType != null){
            if (notiType == "chat") {
                Log.d("MyFirebaseMessage", "type: $notiType")
            }

        } else if (remoteMessage.notification != null) {
            // A data-only message has nothing to show; a missing title or body is left blank.
            showNotification(remoteMessage.notification?.title ?: "",
                remoteMessage.notification?.body ?: "")
        }

    }

    private fun showNotification(title: String, body: String) {
        val notificationIntent = Intent(applicationContext, MainActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets the pending intent fire only once, so a second tap on a reused intent
        // does nothing.
        val notifyPendingIntent = PendingIntent.getActivity(applicationContext, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT
        )

        // The notification plays the device's default notification sound.
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val channelId = "channel_id_push"
        val notiBuilder = NotificationCompat.Builder(applicationContext!!, channelId)
        notiBuilder.setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_push_notification)
            .setSound(defaultSoundUri)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(notifyPendingIntent)

        val notiManager = applicationContext!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created before notify, since Android O and later drop notifications
        // posted to a missing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(channelId, "Push Notification", NotificationManager.IMPORTANCE_DEFAULT)
            mChannel.enableLights(true)
            mChannel.lightColor = ContextCompat.getColor(applicationContext, R.color.colorAccent)
            notiManager.createNotificationChannel(mChannel)
        }
        // Id 12 makes each new push replace one still showing. It is also distinct from the ids 13
        // and 14 used by the location service.
        notiManager.notify(12/* ID of notification */, notiBuilder.build())

    }

    /**
     * Stores the refreshed FCM registration token.
     */
    override fun onNewToken(token: String) {
        Log.d("MyFirebaseMessage", "Firebase Token refreshed")
        // The token is only assigned here. Nothing in this class sends it anywhere.
        AddressResolver.fcmToken = token
    }

}
