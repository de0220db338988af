/*
 * Tests account deletion against the test backend. A successful delete removes the server user,
 * routes to the welcome screen and clears the stored session. A wrong stored password, or an
 * unreachable server, leaves the screen open with a toast instead. Each test signs up its own
 * phone number, so the two never share a user.
 */
package com.calterex.sysavio.ui.activities.delete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.di.ViewIds;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.ui.activities.welcome.GetStartedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J57 delete the account. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountActivityTest extends BackendTest {

    @Test
    public void deletedUserIsForgottenAndTheSessionCleared() throws Exception {
        signUp("5550301", "Fay", "secret1");
        startWorkManager();
        DeleteAccountActivity activity = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        activity.findViewById(ViewIds.btnDeleteMyAccount).performClick();
        // Finishing is the signal that the delete round trip is done; only then are the server and
        // preferences checked.
        waitUntil(activity::isFinishing);
        assertNull(serverUser("5550301"));
        assertEquals(GetStartedActivity.class.getName(), nextScreen(activity));
        // The default is true so the assertion fails if the flag was removed rather than set to
        // false. Likewise the user preference must be the empty string, not absent, since its
        // default here is null.
        assertFalse(prefs().getBoolean("pref_has_logged_in", true));
        assertEquals("", prefs().getString("pref_user", null));
    }

    @Test
    public void aStalePasswordIsRefusedAndTheUserKept() throws Exception {
        signUp("5550302", "Gus", "secret1");
        // Overwriting the stored password makes the delete carry a password the server rejects.
        // That gives the Incorrect password toast, and the user survives.
        prefs().edit().putString("pref_user_password", "old").commit();
        DeleteAccountActivity activity = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        activity.findViewById(ViewIds.btnDeleteMyAccount).performClick();
        waitUntil(() -> "Incorrect password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNotNull(serverUser("5550302"));
        // With the server unreachable, the same button gives the generic failure toast instead,
        // and the screen still stays open.
        offline();
        activity.findViewById(ViewIds.btnDeleteMyAccount).performClick();
        waitUntil(() -> "Failed to delete account".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
