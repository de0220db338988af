/*
 * Tests the settings screen for a signed-up user. The profile name, and the Account and Circles
 * rows found by label through the inherited clickRow helper, must each start their screen. The
 * logout test starts WorkManager, then checks that the server's push token becomes
 * "invalid_token", that the welcome screen starts with the task cleared, and that the logged-in
 * flag, stored user and stored password are emptied.
 */
package com.calterex.sysavio.ui.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.di.ViewIds;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.ui.activities.account.AccountActivity;
import com.calterex.sysavio.ui.activities.circle.list.CircleListActivity;
import com.calterex.sysavio.ui.activities.profile.EditProfileActivity;
import com.calterex.sysavio.ui.activities.welcome.GetStartedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J54 the settings screen with the profile summary, J58 log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends BackendTest {

    @Test
    public void showsTheProfileAndEachRowOpensItsScreen() throws Exception {
        signUp("5550101", "Ann", "secret1");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Ann", ((TextView) activity.findViewById(ViewIds.tvSettingProfileName)).getText().toString());
        activity.findViewById(ViewIds.tvSettingProfileName).performClick();
        // Each click is checked right after it, so the recorded intents are read in the order they
        // were started.
        assertEquals(EditProfileActivity.class.getName(), nextScreen(activity));
        clickRow(activity, "Account");
        assertEquals(AccountActivity.class.getName(), nextScreen(activity));
        clickRow(activity, "Circles");
        assertEquals(CircleListActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void logoutRevokesThePushTokenAndClearsTheSession() throws Exception {
        signUp("5550102", "Bob", "secret1");
        // WorkManager is started only in this test, the one that logs out.
        startWorkManager();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        clickRow(activity, "Logout");
        waitUntil(activity::isFinishing);
        assertEquals("invalid_token", serverUser("5550102").fcmToken);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetStartedActivity.class.getName(), started.getComponent().getClassName());
        // The clear-task bit must be set among the intent's flags.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The read defaults are the opposite of the expected values (true for the flag, null for
        // the strings), so an assertion passes only if the key was actually written.
        assertFalse(prefs().getBoolean("pref_has_logged_in", true));
        assertEquals("", prefs().getString("pref_user", null));
        assertEquals("", prefs().getString("pref_user_password", null));
    }

    private static void clickRow(SettingsActivity activity, String text) {
        // Delegates to the inherited overload with the options list, the row label view id and the
        // label text.
        clickRow(activity.findViewById(ViewIds.rvSettingOptions), ViewIds.tvSettingItemName, text);
    }
}
