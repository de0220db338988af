// Stand-in for play-services-location ActivityRecognitionClient: the host has no activity sensing, so registering succeeds and
// transitions reach the PendingIntent only when a run sends it an intent holding an ActivityTransitionResult.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ActivityRecognitionClient {
    public ActivityRecognitionClient(Context context) {
    }

    /**
     * Ignores both arguments and succeeds at once, whereas Play services stores the request
     * against the PendingIntent.
     */
    public Task<Void> requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent pendingIntent) {
        return Tasks.forResult(null);
    }

    public Task<Void> removeActivityTransitionUpdates(PendingIntent pendingIntent) {
        return Tasks.forResult(null);
    }
}
