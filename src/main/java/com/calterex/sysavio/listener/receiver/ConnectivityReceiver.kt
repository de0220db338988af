/*
 * Turns each received broadcast into a sync request when the device is online. It checks the
 * active network and, if it is connected, enqueues one DriveSynchronizeWorker run under a fixed
 * unique work name. Otherwise it only logs.
 */
package com.calterex.sysavio.listener.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.calterex.sysavio.worker.DriveSynchronizeWorker

class ConnectivityReceiver : BroadcastReceiver() {

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context, intent: Intent) {

        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network counts as disconnected, because the null-safe call yields null and
        // null is not equal to true.
        val isConnected = cm.activeNetworkInfo?.isConnected == true

        if (isConnected) {
            Log.d("ConnectivityReceiver", "onReceive: Connection available")
            try {
                // WorkManager holds the run until a network is connected, even if the connection
                // drops again after this check.
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val workManager = WorkManager.getInstance(context)
                val locationUpdateWorker = OneTimeWorkRequest.Builder(DriveSynchronizeWorker::class.java)
                    .setConstraints(constraints)
                    .build()
                // With KEEP, a request is dropped while unfinished work under the same name
                // exists, so repeated connectivity broadcasts do not queue duplicate syncs.
                workManager.beginUniqueWork("LocationUpdateWorker", ExistingWorkPolicy.KEEP, locationUpdateWorker).enqueue()
            } catch (ex: Exception) {
                // Any failure while scheduling is logged and swallowed, so the receiver never
                // throws back to the system.
                Log.e("ConnectivityReceiver", "ERROR: ", ex)
            }

        } else {
            Log.d("ConnectivityReceiver", "onReceive: Connection not available")
        }
    }
}
