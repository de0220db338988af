// Stand-in for com.google.android.libraries.places.api.model.Place (the served 6.x Places lacks this API): a found place.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    /**
     * Only three fields, whereas the library's enum has many more.
     */
    public enum Field { ID, NAME, LAT_LNG }

    private final String name;
    private final LatLng latLng;

    public Place(String name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
