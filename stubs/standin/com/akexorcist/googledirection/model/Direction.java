// Stand-in for com.akexorcist.googledirection.model.Direction (the direction library is not served): a Directions API
// reply; the code reads status and error message under their shrunk names g and h, and the route's points.
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Direction {

    @SerializedName("status")
    public String g;

    @SerializedName("error_message")
    public String h;

    /** The route's points from origin to destination. */
    public ArrayList<LatLng> directionPoint;
}
