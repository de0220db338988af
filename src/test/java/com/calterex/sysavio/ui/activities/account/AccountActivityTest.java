/*
 * Each test signs up a new user on the shared server under its own phone number, builds
 * AccountActivity, and clicks a row of its list by its text. A password change fills both fields
 * and clicks the save menu item. Results are checked on screen through the latest toast, and on
 * the server through a direct login call or serverUser.
 */
package com.calterex.sysavio.ui.activities.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import app.di.ViewIds;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.R;
import com.calterex.sysavio.ui.activities.delete.DeleteAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J56 change the password (J57 starts from the Delete Account row). */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest extends BackendTest {

    @Test
    public void changedPasswordLogsIn() throws Exception {
        signUp("5550201", "Cat", "secret1");
        AccountActivity activity = openChangePassword();
        save(activity, "secret1", "secret2");
        waitUntil(activity::isFinishing);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        // A login through the API with the new password shows the server changed it, not only the
        // stored prefs.
        assertEquals(200, call("login", "phone=5550201&password=secret2").get("status").getAsInt());
        assertEquals("secret2", prefs().getString("pref_user_password", ""));
    }

    @Test
    public void emptyFieldsWarnAndAWrongPasswordIsRefused() throws Exception {
        signUp("5550202", "Dan", "secret1");
        AccountActivity activity = openChangePassword();
        save(activity, "", "secret2");
        // Empty fields are caught before any request, so the toast is there as soon as save
        // returns. The wrong-password case needs waitUntil for the server's reply.
        assertEquals("Enter current password", ShadowToast.getTextOfLatestToast());
        save(activity, "secret1", "");
        assertEquals("Enter new password", ShadowToast.getTextOfLatestToast());
        save(activity, "wrong", "secret2");
        waitUntil(() -> "Current password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("secret1", serverUser("5550202").password);
        // Offline, even correct passwords fail, and the server password stays secret1.
        offline();
        save(activity, "secret1", "secret2");
        waitUntil(() -> "Failed to change password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("secret1", serverUser("5550202").password);
    }

    @Test
    public void deleteRowOpensDeleteAccount() throws Exception {
        signUp("5550203", "Eve", "secret1");
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        clickRow(activity, "Delete Account");
        assertEquals(DeleteAccountActivity.class.getName(), nextScreen(activity));
    }

    private static AccountActivity openChangePassword() {
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        clickRow(activity, "Change Password");
        // Checking that the field is visible fails early if the row click did nothing.
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.etCurrentPassword).getVisibility());
        return activity;
    }

    private static void save(AccountActivity activity, String current, String next) {
        ((TextView) activity.findViewById(ViewIds.etCurrentPassword)).setText(current);
        ((TextView) activity.findViewById(ViewIds.etNewPassword)).setText(next);
        shadowOf(activity).clickMenuItem(R.id.actionSave);
        // A condition that is already true still idles the main looper once, running the work
        // posted by the click.
        waitUntil(() -> true);
    }

    private static void clickRow(AccountActivity activity, String text) {
        // The list and item text ids are resolved through ViewIds before delegating to
        // BackendTest's clickRow.
        clickRow(activity.findViewById(ViewIds.rvAccounts), ViewIds.tvAccountItemName, text);
    }
}
