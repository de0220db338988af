/*
 * Tests a friend's recent drives screen, which groups trips under day headers. open() signs up a
 * new friend for each call, can write start and end drive events straight into the backend, and
 * launches the screen for that friend. The main test checks the header, both trips' titles and
 * durations, and that rebinding a row keeps its map at two markers. It then checks that both the
 * row and its map open the trip detail screen. The second test shows the empty view when no drives
 * exist.
 */
package com.calterex.sysavio.ui.activities.driving.recent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.R;
import com.calterex.sysavio.backend.Backend;
import com.calterex.sysavio.data.db.model.Friend;
import com.calterex.sysavio.data.db.model.Trip;
import com.calterex.sysavio.ui.activities.driving.detail.DrivingDetailActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J49: a friend's drives of the last week, grouped by day, each row's map showing only its trip; a trip opens on the map. */
@RunWith(RobolectricTestRunner.class)
public class RecentDrivingActivityTest extends BackendTest {
    /**
     * Counts sign-ups so each call to open() gets a phone number no earlier call used, starting at
     * suffix 10.
     */
    private static int accounts;
    /**
     * An hour before the class loads, in seconds, the unit the drive events store. Going back one
     * hour keeps the 20-minute trip wholly in the past.
     */
    private static final long START = System.currentTimeMillis() / 1000 - 3600;

    private static RecentDrivingActivity open(boolean drove) throws IOException {
        int bob = signUp("155560" + (10 + accounts++), "Bob", "secret1").get("id").getAsInt();
        if (drove) {
            synchronized (server.backend()) {
                // Each trip is a start event followed by an end event. The recent trip runs from
                // START to START+1200 s, which is 20 min. The older one starts 3 h earlier and
                // lasts 135*60 s, which is 2 hr 15 min. Both move longitude from 0.0 to 0.1, so
                // both trips cover the same distance.
                server.backend().drives.add(drive(bob, "start", 0.0, START));
                server.backend().drives.add(drive(bob, "end", 0.1, START + 1200));
                server.backend().drives.add(drive(bob, "start", 0.0, START - 3 * 3600));
                server.backend().drives.add(drive(bob, "end", 0.1, START - 3 * 3600 + 135 * 60));
            }
        }
        // Only the id and the name matter here; the position, phone and battery fields are
        // placeholders.
        Friend friend = new Friend(bob, "Bob", "", "", "0.0", "0.0", "", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecentDrivingActivity.class).putExtra("intent_friend", friend);
        return Robolectric.buildActivity(RecentDrivingActivity.class, intent).setup().get();
    }

    /**
     * Builds one IN_VEHICLE drive event at the given longitude and time; fields not set keep their
     * defaults.
     */
    private static Backend.DriveEvent drive(int userId, String mode, double lng, long time) {
        Backend.DriveEvent event = new Backend.DriveEvent();
        event.userId = userId;
        event.lng = lng;
        event.mode = mode;
        event.type = "IN_VEHICLE";
        event.time = time;
        return event;
    }

    @Test
    public void showsTheWeeksTripsAndOpensOneOnTheMap() throws IOException {
        RecentDrivingActivity activity = open(true);
        RecyclerView list = activity.findViewById(R.id.rvRecentDriving);
        // More than two items means the day header and both trips have reached the adapter.
        waitUntil(() -> list.getAdapter().getItemCount() > 2);
        // The expected header is formatted in the US locale from START, so it follows whatever day
        // START falls on.
        String day = new SimpleDateFormat("EEEE, d MMM yyyy", Locale.US).format(new Date(START * 1000));
        assertEquals(day, ((TextView) list.getChildAt(0).findViewById(R.id.tvHistoryHeader)).getText().toString());
        View trip = list.getChildAt(1);
        // Index 1 is the first trip under the header; its title and 20-minute duration come from
        // the recent trip's two events.
        assertEquals("6.9 Miles Trip", ((TextView) trip.findViewById(R.id.tvTripTitle)).getText().toString());
        assertTrue(((TextView) trip.findViewById(R.id.tvTripTimeDifference)).getText().toString().endsWith(" (20 min)"));
        // The last laid-out child is the older trip, whose 135 minutes show as hours plus minutes.
        View older = laidOut(list).getChildAt(list.getChildCount() - 1);
        assertTrue(((TextView) older.findViewById(R.id.tvTripTimeDifference)).getText().toString().endsWith(" (2hr 15 min)"));
        // The row at adapter position 1 holds a MapView. Its map arrives asynchronously, so the
        // test waits until both trip ends are marked.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) row.itemView.findViewById(R.id.ivTripMapImage)).getMapAsync(ready -> map[0] = ready);
        waitUntil(() -> map[0] != null && map[0].markers.size() == 2);
        // Rebinding the same row and draining the looper must still leave exactly two markers. So
        // a rebound row's map shows only its current trip and does not pile up markers.
        list.getAdapter().bindViewHolder(row, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, map[0].markers.size());

        trip.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrivingDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The trip goes to the detail screen as a Serializable extra. Its distance is a double, so
        // it is compared with a tolerance.
        assertEquals(6.9, ((Trip) detail.getSerializableExtra("intent_trip_object")).getDistanceInMi(), 1e-9);
        // The map image is a second tap target, and it opens the same detail screen.
        trip.findViewById(R.id.ivTripMapImage).performClick();
        assertEquals(DrivingDetailActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void aFriendWithoutDrivesShowsTheEmptyView() throws IOException {
        RecentDrivingActivity activity = open(false);
        // With no drive events, the empty view becomes visible and the list is hidden.
        waitUntil(() -> activity.findViewById(R.id.llRecentDrivingEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.rvRecentDriving).getVisibility());
    }
}
