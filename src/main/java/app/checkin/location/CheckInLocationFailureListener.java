/*
 * Handles a failed location settings check for the check-in screen. When the failure can be
 * resolved by the user, it opens the system resolution dialog on the held activity. If that dialog
 * cannot be launched, it shows a toast instead.
 */
package app.checkin.location;

import android.content.IntentSender;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.calterex.sysavio.ui.activities.checkin.CheckInActivity;

import app.delegates.ToastHelper;

public final class CheckInLocationFailureListener implements OnFailureListener {

    public final CheckInActivity activity;

    @Override
    public final void onFailure(Exception exception) {
        // Any other exception type is ignored, so the user sees nothing for it.
        if (exception instanceof ResolvableApiException) {
            try {
                // 7002 is the request code for the location settings dialog
                ((ResolvableApiException) exception).startResolutionForResult(activity, 7002);
            } catch (IntentSender.SendIntentException ex) {
                ToastHelper.showSuccessToast(activity.getTs(), "Failed to location enable", false, 2);
            }
        }
    }

    public CheckInLocationFailureListener(CheckInActivity activity) {
        this.activity = activity;
    }
}
