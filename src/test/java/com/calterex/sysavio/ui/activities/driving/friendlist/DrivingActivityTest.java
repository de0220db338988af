/*
 * Checks the driving screen's list of circle friends and what tapping a friend does. bobsRow()
 * builds a fresh circle for each test with two new phone numbers, optionally posts a location for
 * the friend, opens the activity and returns the first row once it appears. The tests then tap
 * that row. They expect either the recent-drives screen with the friend passed along, or a warning
 * toast and no started screen.
 */
package com.calterex.sysavio.ui.activities.driving.friendlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.Friend;
import com.calterex.sysavio.ui.activities.driving.recent.RecentDrivingActivity;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J48: the circle friends who drive; a friend sharing a location opens their recent drives. */
@RunWith(RobolectricTestRunner.class)
public class DrivingActivityTest extends BackendTest {
    /**
     * Counts the phone numbers handed out so far. It is static, so every call in one run gets
     * numbers no earlier call used.
     */
    private static int accounts;

    /** Bob joins signed-in Ann's circle, sharing a fix when asked; returns the first row of Ann's list. */
    private static View bobsRow(boolean bobShares) throws IOException {
        // Numbers come from the counter. The first call gives the friend suffix 10 and the
        // signed-in user suffix 11; the next call uses 12 and 13.
        String bobPhone = "155550" + (10 + accounts++);
        annWithBob("155550" + (10 + accounts++), bobPhone);
        // The transpond call posts a position for the friend. Without it, the friend counts as not
        // sharing a location.
        if (bobShares) call("transpond", "user_id=" + serverUser(bobPhone).id + "&lat=51.5&long=-0.12");
        DrivingActivity activity = Robolectric.buildActivity(DrivingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvDriving);
        waitUntil(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.tvDrivingFriendName)).getText().toString());
        return row;
    }

    @Test
    public void tappingADriverOpensTheirRecentDrives() throws IOException {
        View row = bobsRow(true);
        row.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecentDrivingActivity.class.getName(), next.getComponent().getClassName());
        // The friend travels as a Serializable extra, so its name is read back to check the right
        // friend was passed on.
        assertEquals("Bob", ((Friend) next.getSerializableExtra("intent_friend")).getName());
    }

    @Test
    public void aDriverNotSharingTheirLocationIsOnlyWarnedAbout() throws IOException {
        bobsRow(false).performClick();
        assertEquals("Location not shared", ShadowToast.getTextOfLatestToast());
        // Null proves the tap started no screen at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
