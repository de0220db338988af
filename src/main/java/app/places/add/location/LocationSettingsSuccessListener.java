/*
 * Reacts to a successful location-settings task for AddPlaceActivity: the result is read as a
 * LocationSettingsResponse, and the activity's startLocationUpdates runs only when its states
 * report location as usable; otherwise nothing happens.
 */
package app.places.add.location;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.tasks.OnSuccessListener;
import com.calterex.sysavio.ui.activities.places.add.AddPlaceActivity;

import z.p.c.i;

public final class LocationSettingsSuccessListener<TResult> implements OnSuccessListener {
    public final AddPlaceActivity activity;

    public LocationSettingsSuccessListener(AddPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        // The raw result is cast without a check, so this listener must only be attached to a task
        // whose result is a LocationSettingsResponse, or a ClassCastException follows.
        LocationSettingsResponse response = (LocationSettingsResponse) obj;
        i.a((Object) response, "locationSettingsResponse");
        LocationSettingsStates states = response.getLocationSettingsStates();
        i.a((Object) states, "locationSettingsResponse.locationSettingsStates");
        if (states.isLocationUsable()) {
            this.activity.startLocationUpdates();
        }
    }
}
