/*
 * Tests the saved-places list against the test backend, which is seeded with the signed-in user
 * and one place with id 50. openList builds the screen and waits until its RecyclerView has
 * children. deleteGym opens the saved row's option dialog and picks its first entry, which must be
 * Delete. The tests check that the fixed slots come before the saved place, and that a delete
 * leaves the server's place list empty.
 */
package com.calterex.sysavio.ui.activities.places.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.R;
import com.calterex.sysavio.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J23 lists my saved places; J25 deletes one from its option dialog, unless the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class PlacesActivityTest extends BackendTest {

    @Before
    public void seed() {
        soleUser();
        Backend backend = server.backend();
        // The place is added straight into the server's list under its lock, so the screen learns
        // of it only through its own fetch.
        synchronized (backend) {
            Backend.Place gym = new Backend.Place();
            gym.id = 50;
            gym.userId = 1;
            gym.type = "other";
            gym.name = "Gym";
            gym.address = "1 Main St";
            backend.places.add(gym);
        }
    }

    @Test
    public void listsTheSlotsAndSavedPlaces() {
        RecyclerView list = openList().findViewById(ViewIds.rvPlaces);
        // Index 0 is Add Home and index 2 is Add School, so the saved place sits at index 3 after
        // the three slots.
        assertEquals(4, list.getChildCount());
        assertEquals("Add Home", text(list.getChildAt(0), R.id.tvAddPlaceTitle));
        assertEquals("Add School", text(list.getChildAt(2), R.id.tvAddPlaceTitle));
        assertEquals("Gym", text(list.getChildAt(3), R.id.tvPlaceName));
        assertEquals("1 Main St", text(list.getChildAt(3), R.id.tvPlaceAddress));
    }

    @Test
    public void deletesAPlaceFromItsOptionDialog() {
        deleteGym();
        // The delete completes asynchronously, so the toast is awaited before the server's list is
        // read.
        waitUntil(() -> "Place removed".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.backend()) {
            assertTrue(server.backend().places.isEmpty());
        }
    }

    /** Opens the list, taps the Gym row's arrow and picks "Delete" in the option dialog. */
    private static void deleteGym() {
        RecyclerView list = openList().findViewById(ViewIds.rvPlaces);
        // The arrow on row 3, the saved place, opens its option dialog.
        list.getChildAt(3).findViewById(R.id.ivArrowRight).performClick();
        // The first dialog entry is picked, and its title must read Delete, which proves the tap
        // chose delete.
        assertEquals("Delete", ((TextView) pickFirstInListDialog().findViewById(com.afollestad.materialdialogs.R.id.md_title)).getText());
    }

    private static PlacesActivity openList() {
        PlacesActivity activity = Robolectric.buildActivity(PlacesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.rvPlaces);
        // Any child means the adapter has been filled; the listing test then expects all four rows
        // at once.
        waitUntil(() -> list.getChildCount() > 0);
        return activity;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
