/*
 * When a Play services task succeeds, cancels the pending intent held by the given service and
 * ignores the task's result.
 */
package app.sysavio.service.tasks;

import android.app.PendingIntent;

import com.calterex.sysavio.service.EventBackgroundService;

import com.google.android.gms.tasks.OnSuccessListener;

public final class PendingIntentCanceler implements OnSuccessListener {
    public final EventBackgroundService service;

    public PendingIntentCanceler(EventBackgroundService service) {
        this.service = service;
    }

    @Override
    public final void onSuccess(Object result) {
        // The field is read when the task succeeds, not at construction, so whichever intent the
        // service holds at that moment is cancelled.
        PendingIntent pendingIntent = service.mPendingIntent;
        pendingIntent.cancel();
    }
}
