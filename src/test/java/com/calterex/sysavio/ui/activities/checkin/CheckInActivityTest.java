package com.calterex.sysavio.ui.activities.checkin;

import static com.calterex.sysavio.ui.activities.places.add.AddPlaceActivityTest.feedGeocoder;
import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

/** J30: check in at the current position or at a searched place. */
@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest extends BackendTest {
    private CheckInActivity activity;

    @Before
    public void open() {
        soleUser();
        gps().simulateLocation(fix(51.5, -0.12));
        activity = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        feedGeocoder(activity, "geocoder$delegate", "5 Park Road", 51.5, -0.12);
    }

    @Test
    public void checksInAtTheCurrentPosition() {
        activity.findViewById(R.id.btnCheckInNext).performClick();
        assertEquals("5 Park Road", ((TextView) activity.findViewById(R.id.tvCheckInPlaceAddress)).getText().toString());
        activity.findViewById(R.id.btnCheckIn).performClick();
        assertEquals("Enter place title", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.etCheckInPlaceName)).setText("Office");
        assertCheckedIn("Office");
    }

    @Test
    public void checksInAtASearchedPlace() {
        EditText search = (EditText) activity.getSupportFragmentManager()
                .findFragmentById(R.id.checkInPlaceAutoCompleteSearch).getView();
        feedGeocoder(activity.getSupportFragmentManager().findFragmentById(R.id.checkInPlaceAutoCompleteSearch),
                "geocoder", "Town Hall", 48.85, 2.35);
        search.setText("town hall");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnCheckInNext).performClick();
        assertEquals("Town Hall", ((EditText) activity.findViewById(R.id.etCheckInPlaceName)).getText().toString());
        assertCheckedIn("Town Hall");
    }

    /** With no fix and no search, Next takes the point at the map's centre. */
    @Test
    public void nextWithoutAFixTakesTheMapCentre() {
        ShadowLocationManager gps = gps();
        for (String provider : activity.getSystemService(LocationManager.class).getAllProviders()) {
            gps.setLastKnownLocation(provider, null);
        }
        CheckInActivity fresh = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        feedGeocoder(fresh, "geocoder$delegate", "Null Island", 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        fresh.findViewById(R.id.btnCheckInNext).performClick();
        assertEquals("Null Island", ((TextView) fresh.findViewById(R.id.tvCheckInPlaceAddress)).getText().toString());
    }

    private void assertCheckedIn(String title) {
        activity.findViewById(R.id.btnCheckIn).performClick();
        waitUntil(activity::isFinishing);
        assertEquals("Checked in successfully", ShadowToast.getTextOfLatestToast());
        synchronized (server.backend()) {
            Backend.CheckIn checkIn = server.backend().checkIns.get(0);
            assertEquals(title + " / 5 Park Road", checkIn.title + " / " + checkIn.address);
        }
    }
}
