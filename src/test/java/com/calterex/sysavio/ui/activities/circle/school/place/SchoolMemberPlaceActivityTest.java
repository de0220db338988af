/*
 * Tests the screen that lists a school circle member's places, using a seeded backend. Before each
 * test, seed() adds a school circle with id 5, an admin (user 1), a plain member (user 2) and one
 * home place for user 2. openMember() launches the activity with a Member parsed from JSON and
 * waits for the list to fill. The test checks the rows, adds a school place through the add-place
 * screen's own test helpers, then removes the home place through its row arrow and a list dialog.
 * Backend lists are read and written only inside blocks synchronized on the backend object.
 */
package com.calterex.sysavio.ui.activities.circle.school.place;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.R;
import com.calterex.sysavio.backend.Backend;
import com.calterex.sysavio.data.db.model.Member;
import com.calterex.sysavio.ui.activities.places.add.AddPlaceActivityTest;
import com.google.gson.Gson;

import es.dmoral.toasty.Toasty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J26 a school member's places, J27 add one for the member, J28 delete one. */
@RunWith(RobolectricTestRunner.class)
public class SchoolMemberPlaceActivityTest extends BackendTest {

    @Before
    public void seed() {
        soleUser();
        Backend backend = server.backend();
        // The whole seed runs under the backend's lock, so code reading the same lists under that
        // lock never sees it half-built. Later assertions take the same lock before reading.
        synchronized (backend) {
            Backend.Circle school = new Backend.Circle();
            school.id = 5;
            school.type = "school";
            backend.circles.add(school);
            Backend.User kid = new Backend.User();
            kid.id = 2;
            backend.users.add(kid);
            // User 1 gets the admin role and user 2 the plain member role. User 2 is the member
            // whose places the screen shows, because openMember passes user_id 2.
            for (int id = 1; id <= 2; id++) {
                Backend.Member member = new Backend.Member();
                member.userId = id;
                member.type = id == 1 ? "admin" : "member";
                school.members.add(member);
            }
            // Place 60 belongs to user 2 in circle 5, so it is the single existing place and the
            // first row the screen lists.
            Backend.Place home = new Backend.Place();
            home.id = 60;
            home.userId = 2;
            home.circleId = 5;
            home.type = "home";
            home.name = "Home";
            home.address = "9 Elm St";
            backend.places.add(home);
        }
    }

    @Test
    public void addsAndDeletesTheMembersPlaces() {
        SchoolMemberPlaceActivity activity = openMember();
        assertEquals("Kid's Places", ((TextView) activity.findViewById(ViewIds.tvToolbarTitle)).getText().toString());
        RecyclerView list = activity.findViewById(ViewIds.rvHWS);
        // Three rows: the seeded home place at index 0 and, at index 2, the row offering to add a
        // school. The middle row is not checked.
        assertEquals(3, list.getChildCount());
        assertEquals("9 Elm St", ((TextView) list.getChildAt(0).findViewById(R.id.tvPlaceAddress)).getText().toString());
        assertEquals("Add School", ((TextView) list.getChildAt(2).findViewById(R.id.tvAddPlaceTitle)).getText().toString());

        // Clicking the add row starts the add-place screen. Its intent is handed to
        // AddPlaceActivityTest helpers that open that screen and save, so the new place becomes
        // the backend's second entry, at index 1.
        list.getChildAt(2).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        AddPlaceActivityTest.saveAndWait(AddPlaceActivityTest.openAtFix(add));
        synchronized (server.backend()) {
            Backend.Place school = server.backend().places.get(1);
            // One concatenated string checks five fields at once. The saved place is named and
            // typed as a school, and it carries user 2 and circle 5 from the member passed in.
            assertEquals("School 5 Park Road school 2 5", school.name + " " + school.address + " " + school.type + " "
                    + school.userId + " " + school.circleId);
        }

        // Deletion starts from the home row's arrow and takes the first entry of the dialog that
        // opens. The success toast is awaited because removal finishes asynchronously.
        list.getChildAt(0).findViewById(R.id.ivArrowRight).performClick();
        pickFirstInListDialog();
        waitUntil(() -> "Place removed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Toasty.SUCCESS, toastKind());
        // Only the school place is left, so the home place, not the new one, was the one deleted.
        synchronized (server.backend()) {
            assertEquals(1, server.backend().places.size());
            assertEquals("school", server.backend().places.get(0).type);
        }
    }

    private static SchoolMemberPlaceActivity openMember() {
        // circle_id is given as the string "5" to point at the seeded circle. id and user_id are
        // 2, so the screen loads user 2's places.
        Member kid = new Gson().fromJson("{\"circle_id\":\"5\",\"id\":2,\"user_id\":2,\"name\":\"Kid\"}", Member.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolMemberPlaceActivity.class)
                .putExtra("intent_school_member", kid);
        SchoolMemberPlaceActivity activity = Robolectric.buildActivity(SchoolMemberPlaceActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.rvHWS);
        // Returning only after the first row is attached lets callers read children without racing
        // the load.
        waitUntil(() -> list.getChildCount() > 0);
        return activity;
    }
}
