/*
 * Tests the add-place screen with a shadow location manager and a shadow Geocoder that is fed one
 * address through reflection. openAtFix builds the screen, feeds the geocoder, then simulates a
 * GPS fix and idles the main looper so the map point and address can settle. saveAndWait presses
 * Next, then Save, and waits for the screen to finish. The tests check the empty-name toast, the
 * place the server stored, that the new place becomes the fourth row of the places list, the
 * address shown without a fix, and that destroying the screen removes its location listener.
 */
package com.calterex.sysavio.ui.activities.places.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.R;
import com.calterex.sysavio.backend.Backend;
import com.calterex.sysavio.ui.activities.places.list.PlacesActivity;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

/** J24: add a saved place at the point the map gives; it then lists. */
@RunWith(RobolectricTestRunner.class)
public class AddPlaceActivityTest extends BackendTest {

    @Before
    public void seed() {
        // Seeds the signed-in user; the stored place is later expected to carry userId 1.
        soleUser();
    }

    @Test
    public void savesANamedPlaceAtTheMapPoint() {
        AddPlaceActivity activity = openAtFix(new Intent(RuntimeEnvironment.getApplication(), AddPlaceActivity.class));
        assertEquals("Add Place", ((TextView) activity.findViewById(ViewIds.tvToolbarTitle)).getText().toString());
        // Next moves to the step that shows the address resolved for the map point.
        activity.findViewById(ViewIds.btnAddPlaceNext).performClick();
        assertEquals("5 Park Road", ((TextView) activity.findViewById(ViewIds.tvAddPlaceAddress)).getText().toString());
        activity.findViewById(ViewIds.btnAddPlaceSave).performClick();
        // The looper is idled so the toast posted by the Save click is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter place name", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(ViewIds.etAddPlaceName)).setText("Gym");
        saveAndWait(activity);
        // The server's place list is read while holding the lock on the backend object, the same
        // object other tests lock before touching its lists.
        synchronized (server.backend()) {
            Backend.Place place = server.backend().places.get(0);
            // Four fields are joined into one string so a single assertion covers them; the test
            // never picks a type, so "other" is what the screen sends by default.
            assertEquals("Gym 5 Park Road other 1", place.name + " " + place.address + " " + place.type + " " + place.userId);
            assertEquals(51.5, place.lat, 1e-9);
            assertEquals(-0.12, place.lng, 1e-9);
        }
        PlacesActivity list = Robolectric.buildActivity(PlacesActivity.class).setup().get();
        RecyclerView rows = list.findViewById(ViewIds.rvPlaces);
        // Four rows are expected: three fixed slots come first, then the saved place at index 3.
        waitUntil(() -> rows.getChildCount() == 4);
        assertEquals("Gym", ((TextView) rows.getChildAt(3).findViewById(R.id.tvPlaceName)).getText().toString());
    }

    /** With no fix and no search, Next takes the point at the map's centre. */
    @Test
    public void nextWithoutAFixTakesTheMapCentre() {
        gps();
        AddPlaceActivity activity = Robolectric.buildActivity(AddPlaceActivity.class).setup().get();
        // No location is simulated in this test, so the address shown can only come from the point
        // the screen takes without a fix.
        feedGeocoder(activity, "geocoder$delegate", "Null Island", 0, 0);
        // The main looper's clock moves ahead 500 ms, so tasks posted with a delay up to that run
        // before Next is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        activity.findViewById(ViewIds.btnAddPlaceNext).performClick();
        assertEquals("Null Island", ((TextView) activity.findViewById(ViewIds.tvAddPlaceAddress)).getText().toString());
    }

    /** Closing the screen stops the location updates it started. */
    @Test
    public void closingStopsLocationUpdates() {
        ShadowLocationManager gps = gps();
        ActivityController<AddPlaceActivity> screen = Robolectric.buildActivity(AddPlaceActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Setup must have registered exactly one location listener.
        assertEquals(1, gps.getLocationUpdateListeners().size());
        // The lifecycle runs pause, stop, destroy in that order; afterwards no listener may
        // remain.
        screen.pause().stop().destroy();
        assertTrue(gps.getLocationUpdateListeners().isEmpty());
    }

    /** Opens the screen with location on and a fix at 51.5,-0.12, whose address is "5 Park Road". */
    public static AddPlaceActivity openAtFix(Intent intent) {
        ShadowLocationManager gps = gps();
        AddPlaceActivity activity = Robolectric.buildActivity(AddPlaceActivity.class, intent).setup().get();
        feedGeocoder(activity, "geocoder$delegate", "5 Park Road", 51.5, -0.12);
        shadowOf(Looper.getMainLooper()).idle();
        // The fix comes after the geocoder is fed, so any lookup the fix triggers already finds
        // the address.
        gps.simulateLocation(fix(51.5, -0.12));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    /** Makes the Geocoder an object keeps in the given field (a Kotlin lazy or a plain one) find one address. */
    public static void feedGeocoder(Object owner, String field, String line, double lat, double lng) {
        try {
            // getDeclaredField sees only fields declared on the exact runtime class, not on its
            // superclasses.
            java.lang.reflect.Field geocoderField = owner.getClass().getDeclaredField(field);
            geocoderField.setAccessible(true);
            Object value = geocoderField.get(owner);
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, line);
            address.setFeatureName(line);
            address.setLatitude(lat);
            address.setLongitude(lng);
            // If the field holds a kotlin.Lazy, getValue creates the Geocoder, so the shadow is
            // set on the same instance the screen will use; otherwise the value is already the
            // Geocoder.
            shadowOf((Geocoder) (value instanceof kotlin.Lazy ? ((kotlin.Lazy<?>) value).getValue() : value))
                    .setFromLocation(List.of(address));
        } catch (ReflectiveOperationException e) {
            // Reflection failures become assertion errors, so callers need not declare checked
            // exceptions.
            throw new AssertionError(e);
        }
    }

    /** Next, then Save; waits for the server's answer. */
    public static void saveAndWait(AddPlaceActivity activity) {
        activity.findViewById(ViewIds.btnAddPlaceNext).performClick();
        activity.findViewById(ViewIds.btnAddPlaceSave).performClick();
        // Finishing is the sign that the server accepted the place; the toast then confirms it.
        waitUntil(activity::isFinishing);
        assertEquals("Place saved", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
