// Stand-in for play-services-location LocationSettingsStates.
package com.google.android.gms.location;

/**
 * Keeps one flag, whereas the library also reports gps and network separately.
 */
public final class LocationSettingsStates {
    private final boolean locationUsable;

    public LocationSettingsStates(boolean locationUsable) {
        this.locationUsable = locationUsable;
    }

    public boolean isLocationUsable() {
        return locationUsable;
    }
}
