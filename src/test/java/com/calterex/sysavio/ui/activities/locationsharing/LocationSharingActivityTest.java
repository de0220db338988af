/*
 * Drives LocationSharingActivity against the BackendTest server. open waits for the loading group
 * to hide. icon reads which drawable resource the toggle shows, and toggle clicks and waits for
 * the result toast. Each test then compares the on-screen state with the server's locShare for
 * that user, or with the refusal message for an unknown user.
 */
package com.calterex.sysavio.ui.activities.locationsharing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import app.di.ViewIds;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J34: my location sharing is read from the server, and the switch turns it off and on there. */
@RunWith(RobolectricTestRunner.class)
public class LocationSharingActivityTest extends BackendTest {

    private static LocationSharingActivity open() {
        LocationSharingActivity activity = Robolectric.buildActivity(LocationSharingActivity.class).setup().get();
        // gpLocationSharing going GONE is taken as the end of the initial server read; reading the
        // icon before that would see the state before the status arrived.
        waitUntil(() -> activity.findViewById(ViewIds.gpLocationSharing).getVisibility() == View.GONE);
        return activity;
    }

    private static int icon(LocationSharingActivity activity) {
        // Robolectric's drawable shadow reports the resource id the drawable was created from, so
        // it can be compared directly with R.drawable constants.
        return shadowOf(((ImageView) activity.findViewById(ViewIds.ivLocationSharingToggle)).getDrawable()).getCreatedFromResId();
    }

    private static void toggle(LocationSharingActivity activity, String message) {
        // Clearing earlier toasts makes the wait below succeed only on a toast raised by this
        // click, not one left over from a previous toggle.
        ShadowToast.reset();
        activity.findViewById(ViewIds.ivLocationSharingToggle).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(ViewIds.gpLocationSharing).getVisibility());
    }

    @Test
    public void switchTurnsSharingOffAndOnOnTheServer() throws Exception {
        signUp("15551001", "Ann", "secret1");
        LocationSharingActivity activity = open();
        assertEquals(R.drawable.baseline_check_circle_outline_24, icon(activity));

        toggle(activity, "Location sharing disabled");
        // In these assertions, 0 on the server means sharing is off and 1 means on.
        assertEquals(0, serverUser("15551001").locShare);
        assertEquals(R.drawable.baseline_block_24, icon(activity));

        toggle(activity, "Location sharing enabled");
        assertEquals(1, serverUser("15551001").locShare);
        assertEquals(R.drawable.baseline_check_circle_outline_24, icon(activity));
    }

    @Test
    public void offlineSwitchShowsAnError() throws Exception {
        signUp("15551002", "Bea", "secret1");
        LocationSharingActivity activity = open();
        // The connection is cut only after open, so the initial read succeeds and only the
        // toggle's request fails; locShare therefore stays 1.
        offline();
        activity.findViewById(ViewIds.ivLocationSharingToggle).performClick();
        waitUntil(() -> "Failed to update location sharing status".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, serverUser("15551002").locShare);
    }

    @Test
    public void refusalIsShownAndLeavesSharingOff() {
        // This writes a signed-in state straight into prefs for user id 999 without any signUp.
        // The screen then starts from the blocked icon, and the toggle gets "User not found" and
        // keeps it.
        prefs().edit().putBoolean("pref_has_logged_in", true)
                .putString("pref_user", "{\"id\":999,\"name\":\"Gone\",\"phone\":\"15551999\"}").commit();
        LocationSharingActivity activity = open();
        assertEquals(R.drawable.baseline_block_24, icon(activity));

        toggle(activity, "User not found");
        assertEquals(R.drawable.baseline_block_24, icon(activity));
    }
}
