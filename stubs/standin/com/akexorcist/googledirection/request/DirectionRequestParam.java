// Stand-in for com.akexorcist.googledirection.request.DirectionRequestParam (the direction library is not served): a
// request's settings, under the shrunk field names the code uses.
package com.akexorcist.googledirection.request;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class DirectionRequestParam {

    /** origin */
    public LatLng g;
    /** destination */
    public LatLng h;
    /** transport mode */
    public String i;
    /** departure time */
    public String j;
    /** language */
    public String k;
    /** unit */
    public String l;
    /** avoid */
    public String m;
    /** transit mode */
    public String n;
    /** traffic model */
    public String o;
    /** API key */
    public String p;
    /** waypoints */
    public List<LatLng> q;
    /** optimize waypoints */
    public boolean r;
}
