/*
 * Handles a successful location settings check for the check-in screen. It reads the reported
 * settings states and, only when location is usable, asks the held activity to start location
 * updates.
 */
package app.checkin.location;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.tasks.OnSuccessListener;
import com.calterex.sysavio.ui.activities.checkin.CheckInActivity;

public final class CheckInLocationSuccessListener implements OnSuccessListener {

    public final CheckInActivity activity;

    @Override
    public void onSuccess(Object result) {
        // The listener is raw-typed, so the result arrives as Object and is cast here; any other
        // result type would throw ClassCastException.
        LocationSettingsResponse locationSettingsResponse = (LocationSettingsResponse) result;
        LocationSettingsStates locationSettingsStates = locationSettingsResponse.getLocationSettingsStates();
        // The location retry starts only when the location is usable; otherwise a success does nothing.
        if(locationSettingsStates.isLocationUsable()) {
            activity.requestLocationUpdates();
        }
    }

    public CheckInLocationSuccessListener(CheckInActivity activity) {
        this.activity = activity;
    }
}
