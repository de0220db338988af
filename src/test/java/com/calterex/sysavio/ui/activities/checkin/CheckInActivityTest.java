/*
 * Tests the check-in screen with a simulated GPS fix and a geocoder that returns fixed answers.
 * The @Before step signs in a sole user, sets a fix, builds the activity, runs pending main-thread
 * work and feeds the activity's geocoder, so Next shows "5 Park Road". Each test presses Next
 * through next, which waits for that address, then fills in a title and presses Check In;
 * assertCheckedIn checks the first check-in the backend stored. Other tests cover a searched
 * place, the map centre when there is no fix, and an offline check-in followed by closing the
 * screen.
 */
package com.calterex.sysavio.ui.activities.checkin;

import static com.calterex.sysavio.ui.activities.places.add.AddPlaceActivityTest.feedGeocoder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.R;
import com.calterex.sysavio.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

/** J30: check in at the current position or at a searched place. */
@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest extends BackendTest {
    /**
     * The controller is kept so that the offline test can drive pause, stop and destroy on the
     * same screen.
     */
    private ActivityController<CheckInActivity> screen;
    private CheckInActivity activity;

    @Before
    public void open() {
        soleUser();
        // The fix is set before setup, so the screen already has a position when it starts.
        gps().simulateLocation(fix(51.5, -0.12));
        screen = Robolectric.buildActivity(CheckInActivity.class).setup();
        activity = screen.get();
        // Runs the main-thread work posted during setup before the geocoder is fed.
        shadowOf(Looper.getMainLooper()).idle();
        feedGeocoder(activity, "geocoder$delegate", "5 Park Road", 51.5, -0.12);
    }

    @Test
    public void checksInAtTheCurrentPosition() {
        next(activity, "5 Park Road");
        activity.findViewById(R.id.btnCheckIn).performClick();
        // An empty title is refused with a toast. The form stays usable, so the same screen then
        // checks in once the title is filled.
        assertEquals("Enter place title", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.etCheckInPlaceName)).setText("Office");
        assertCheckedIn("Office");
    }

    @Test
    public void checksInAtASearchedPlace() {
        // The autocomplete fragment's root view is the search EditText itself.
        EditText search = (EditText) activity.getSupportFragmentManager()
                .findFragmentById(R.id.checkInPlaceAutoCompleteSearch).getView();
        // The search fragment has its own field named "geocoder", fed separately from the
        // activity's "geocoder$delegate", so a search finds "Town Hall".
        feedGeocoder(activity.getSupportFragmentManager().findFragmentById(R.id.checkInPlaceAutoCompleteSearch),
                "geocoder", "Town Hall", 48.85, 2.35);
        search.setText("town hall");
        // The IME search action starts the lookup, and idling the looper lets the found place
        // reach the form.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        // The shown address still comes from the activity's geocoder, while the title takes the
        // searched place's name; assertCheckedIn expects "Town Hall / 5 Park Road".
        next(activity, "5 Park Road");
        assertEquals("Town Hall", ((EditText) activity.findViewById(R.id.etCheckInPlaceName)).getText().toString());
        assertCheckedIn("Town Hall");
    }

    /** With no fix and no search, Next takes the point at the map's centre. */
    @Test
    public void nextWithoutAFixTakesTheMapCentre() {
        ShadowLocationManager gps = gps();
        // Clearing the last known location for every provider leaves a new screen with no fix at
        // all.
        for (String provider : activity.getSystemService(LocationManager.class).getAllProviders()) {
            gps.setLastKnownLocation(provider, null);
        }
        // A fresh activity is built because the one from the @Before step already has a fix.
        CheckInActivity fresh = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        feedGeocoder(fresh, "geocoder$delegate", "Null Island", 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // With no fix, the map centre at 0,0 is looked up, and the geocoder fed for this screen
        // answers "Null Island".
        next(fresh, "Null Island");
    }

    /** Offline the check-in fails without closing the form; closing stops the location updates. */
    @Test
    public void offlineCheckInKeepsTheFormAndClosingStopsLocationUpdates() {
        next(activity, "5 Park Road");
        ((EditText) activity.findViewById(R.id.etCheckInPlaceName)).setText("Office");
        // Going offline after Next makes only the check-in request fail.
        offline();
        activity.findViewById(R.id.btnCheckIn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertTrue(server.backend().checkIns.isEmpty());
        ShadowLocationManager gps = shadowOf(activity.getSystemService(LocationManager.class));
        // While the screen is open there is exactly one location listener; destroying the screen
        // must leave none.
        assertEquals(1, gps.getLocationUpdateListeners().size());
        screen.pause().stop().destroy();
        assertTrue(gps.getLocationUpdateListeners().isEmpty());
    }

    /** Next, then waits for the address the lookup gives. */
    private static void next(CheckInActivity screen, String address) {
        screen.findViewById(R.id.btnCheckInNext).performClick();
        TextView shown = screen.findViewById(R.id.tvCheckInPlaceAddress);
        // The address lookup finishes asynchronously, so the helper polls the text view until it
        // matches.
        waitUntil(() -> address.equals(shown.getText().toString()));
    }

    private void assertCheckedIn(String title) {
        activity.findViewById(R.id.btnCheckIn).performClick();
        waitUntil(activity::isFinishing);
        assertEquals("Checked in successfully", ShadowToast.getTextOfLatestToast());
        // Locks the backend object while reading its list, so the read does not interleave with
        // other code that synchronizes on it.
        synchronized (server.backend()) {
            Backend.CheckIn checkIn = server.backend().checkIns.get(0);
            // Title and address are joined into one string, so a failure shows both values at
            // once.
            assertEquals(title + " / 5 Park Road", checkIn.title + " / " + checkIn.address);
        }
    }
}
