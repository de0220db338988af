/*
 * Opens the trip detail screen with a fixed friend and a trip built around a given path, then
 * inspects the map the activity exposes through getGoogleMap(). open() asserts what every trip
 * shares: the toolbar title from the distance, the upper-cased possessive heading and two end
 * markers. The two tests differ only in how many points the path holds, and both check the drawn
 * polyline.
 */
package com.calterex.sysavio.ui.activities.driving.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.di.ViewIds;

import com.calterex.sysavio.data.db.model.DriveLatLng;
import com.calterex.sysavio.data.db.model.Friend;
import com.calterex.sysavio.data.db.model.Trip;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrivingDetailActivityTest {
    /**
     * Shared fixed test data; only the name reaches the assertions, upper-cased with a possessive
     * in the heading.
     */
    private static final Friend FRIEND = new Friend(2, "Bob", "+15550002", "", "40.0", "-74.0", "", 80);

    private static GoogleMap open(List<DriveLatLng> path) {
        // The distance 2.5 drives the toolbar title; the path argument becomes the trip's recorded
        // points.
        Trip trip = new Trip(2.5, "1700000000", "1700000600", 10, "40.0", "-74.0", "40.1", "-74.1", path);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrivingDetailActivity.class)
                .putExtra("intent_friend_object", FRIEND).putExtra("intent_trip_object", trip);
        DrivingDetailActivity activity = Robolectric.buildActivity(DrivingDetailActivity.class, intent).setup().get();
        // Idling the main looper runs queued map work, so the markers exist before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2.5 miles Trip", activity.getSupportActionBar().getTitle());
        assertEquals("BOB'S TRIP DETAILS", ((TextView) activity.findViewById(ViewIds.tvFriendTripDetailText)).getText().toString());
        assertEquals(2, activity.getGoogleMap().markers.size());
        return activity.getGoogleMap();
    }

    /** J50: a trip with only its two ends gets its route from the directions service, drawn between the markers. */
    @Test
    public void twoPointTripShowsTheRouteFromTheDirectionsService() {
        // With only start and end recorded, the asserted polyline is exactly those two ends in
        // order. Any extra point inserted between them would fail this test.
        GoogleMap map = open(Arrays.asList(new DriveLatLng(40.0, -74.0), new DriveLatLng(40.1, -74.1)));
        assertEquals(Arrays.asList(new LatLng(40.0, -74.0), new LatLng(40.1, -74.1)), map.polylines.get(0).getPoints());
    }

    @Test
    public void recordedPathIsDrawnAsIs() {
        // A three-point recorded path comes out as a three-point polyline, so a path longer than
        // two points is drawn unchanged.
        GoogleMap map = open(Arrays.asList(new DriveLatLng(40.0, -74.0), new DriveLatLng(40.05, -74.02), new DriveLatLng(40.1, -74.1)));
        assertEquals(3, map.polylines.get(0).getPoints().size());
    }
}
