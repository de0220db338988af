// Stand-in for com.akexorcist.googledirection.request.DirectionRequestParam (the direction library is not served): a
// request's settings.
package com.akexorcist.googledirection.request;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class DirectionRequestParam {

    public LatLng origin;
    public LatLng destination;
    public String transportMode;
    public String departureTime;
    public String language;
    public String unit;
    public String avoid;
    public String transitMode;
    public String trafficModel;
    public String apiKey;
    public List<LatLng> waypoints;
    public boolean optimizeWaypoints;
}
