/*
 * Receives the result of a route request for the driving detail screen. A route with status OK is
 * drawn as a polyline on the activity's map, and the camera is fitted to the stored bounds. Any
 * other status, and any failure, is only logged. The bounds and the point are fixed at
 * construction and reused on each success.
 */
package app.ui.driving.direction;

import android.graphics.Point;
import android.util.Log;

import com.akexorcist.googledirection.model.Direction;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.calterex.sysavio.ui.activities.driving.detail.DrivingDetailActivity;

import app.direction.DirectionCallback;

import z.p.c.Intrinsics;

public final class DrivingDirectionCallback implements DirectionCallback {

    public final DrivingDetailActivity activity;
    public final LatLngBounds bounds;
    public final Point point;


    public DrivingDirectionCallback(DrivingDetailActivity activity, LatLngBounds bounds, Point point) {
        this.activity = activity;
        this.bounds = bounds;
        this.point = point;
    }

    @Override
    public void onDirectionSuccess(Direction direction, String rawBody) {
        if (direction == null) {
            Intrinsics.a("direction");
            throw null;
        }
        if (rawBody == null) {
            Intrinsics.a("rawBody");
            throw null;
        }
        // A null status also goes to the error branch, because equals is called on the constant.
        if ("OK".equals(direction.status)) {
            // The route is drawn and the camera fitted as the screen does for a recorded path.
            GoogleMap map = activity.getGoogleMap();
            map.addPolyline(new PolylineOptions().addAll(direction.directionPoint));
            // Width is point.x, height 250 and padding 30 pixels; for point.x 1080 the bounds are
            // fitted into a 1080 by 250 box inset by 30 on each side.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, point.x, 250, 30));
        } else {
            Log.d("DrivingActivity", "ERROR: Draw polyline");
            Log.d("DrivingActivity", "ERROR:" + direction.errorMessage);
        }
    }

    @Override
    public void onDirectionFailure(Throwable t) {
        if (t == null) {
            Intrinsics.a("t");
            throw null;
        }
        Log.e("DrivingActivity", "ERROR: ", t);
    }
}
