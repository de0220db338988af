// Stand-in for play-services-maps UiSettings.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean mapToolbarEnabled = true;

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }

    /**
     * In this stub the value is only stored for isMapToolbarEnabled, unlike the Maps SDK, which
     * applies it to the map's toolbar.
     */
    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
