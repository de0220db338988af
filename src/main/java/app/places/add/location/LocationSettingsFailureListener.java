/*
 * Handles a failed location-settings task for AddPlaceActivity. When the failure is a
 * ResolvableApiException, Play services is asked to show its resolution dialog, and the result
 * comes back to the activity as an activity result; exceptions of any other type are ignored
 * without feedback.
 */
package app.places.add.location;

import android.content.IntentSender;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.calterex.sysavio.ui.activities.places.add.AddPlaceActivity;

import app.delegates.ToastHelper;

import z.p.c.i;

public final class LocationSettingsFailureListener implements OnFailureListener {
    public final AddPlaceActivity activity;

    public LocationSettingsFailureListener(AddPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        if (exception == null) {
            i.a("exception");
            throw null;
        } else if (exception instanceof ResolvableApiException) {
            try {
                // 7002 is the request code the activity gets back for the settings resolution
                ((ResolvableApiException) exception).startResolutionForResult(this.activity, 7002);
            } catch (IntentSender.SendIntentException unused) {
                // If the resolution intent cannot be sent, the user sees an error toast through
                // the activity's toast helper instead of the settings dialog.
                ToastHelper.showErrorToast(this.activity.getToastMe(), "Failed to location enable", false, 2);
            }
        }
    }
}
