// Stand-in for com.akexorcist.googledirection.model.Direction (the direction library is not served): a Directions API
// reply: its status, error message and the route's points.
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Direction {

    @SerializedName("status")
    public String status;

    @SerializedName("error_message")
    public String errorMessage;

    /** The route's points from origin to destination. */
    public ArrayList<LatLng> directionPoint;
}
