package com.calterex.sysavio.ui.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;

import com.calterex.sysavio.BackendTest;
import com.squareup.picasso.PicassoProvider;
import com.calterex.sysavio.ui.activities.account.AccountActivity;
import com.calterex.sysavio.ui.activities.circle.list.CircleListActivity;
import com.calterex.sysavio.ui.activities.profile.EditProfileActivity;
import com.calterex.sysavio.ui.activities.welcome.GetStartedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J54 the settings screen with the profile summary, J58 log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends BackendTest {

    @Before
    public void installPicassoProvider() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void showsTheProfileAndEachRowOpensItsScreen() throws Exception {
        signUp("5550101", "Ann", "secret1");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Ann", ((TextView) activity.findViewById(ViewIds.tvSettingProfileName)).getText().toString());
        activity.findViewById(ViewIds.tvSettingProfileName).performClick();
        assertEquals(EditProfileActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        clickRow(activity, "Account");
        assertEquals(AccountActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        clickRow(activity, "Circles");
        assertEquals(CircleListActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void logoutRevokesThePushTokenAndClearsTheSession() throws Exception {
        signUp("5550102", "Bob", "secret1");
        startWorkManager();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        clickRow(activity, "Logout");
        waitUntil(activity::isFinishing);
        assertEquals("invalid_token", serverUser("5550102").fcmToken);
        Intent started = nextStarted(activity);
        assertEquals(GetStartedActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
        assertFalse(prefs.getBoolean("pref_has_logged_in", true));
        assertEquals("", prefs.getString("pref_user", null));
        assertEquals("", prefs.getString("pref_user_password", null));
    }

    private static Intent nextStarted(SettingsActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the option row showing this text. */
    private static void clickRow(SettingsActivity activity, String text) {
        RecyclerView rows = activity.findViewById(ViewIds.rvSettingOptions);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(ViewIds.tvSettingItemName)).getText().toString().equals(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
