/*
 * Tests the password reset screen against the backend. submit() stores the phone number in
 * preferences as the earlier code step would, opens the screen, fills in the new password and its
 * confirmation, and presses submit. Each test signs up its own number. The reset succeeds only
 * after verify_mobile has marked the number on the server. The outcome is checked by logging in
 * directly against the server with the old and the new passwords.
 */
package com.calterex.sysavio.ui.activities.forgot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import java.io.IOException;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.R;
import com.calterex.sysavio.ui.activities.circle.createorjoin.CreateOrJoinCircleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J8: after the reset code, a new password replaces the old one and signs the user in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest extends BackendTest {

    @Test
    public void newPasswordLogsInAndTheOldOneNoLonger() throws IOException {
        signUp("15550100030", "Ann", "secret1");
        // Marking the number verified on the server is what lets the reset be accepted; the second
        // test skips this step and is refused.
        call("verify_mobile/15550100030", null);
        ForgotPasswordActivity activity = submit("15550100030", "newpass1", "newpass1");
        // peek leaves the started intent queued, so the next check can still read it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CreateOrJoinCircleActivity.class.getName(), nextScreen(activity));
        // Status 200 for the new password and 401 for the old one shows the old password was
        // replaced.
        assertEquals(200, call("login", "phone=15550100030&password=newpass1").get("status").getAsInt());
        assertEquals(401, call("login", "phone=15550100030&password=secret1").get("status").getAsInt());
    }

    @Test
    public void serverRefusalAndOfflineFailureAreShown() throws IOException {
        signUp("15550100031", "Bob", "secret1");
        ForgotPasswordActivity activity = submit("15550100031", "newpass1", "newpass1");
        waitUntil(() -> "Verify your phone number first".equals(ShadowToast.getTextOfLatestToast()));
        // After each failure the submit button is enabled again, so the user can retry.
        assertTrue(activity.findViewById(R.id.btnForgotPasswordSubmit).isEnabled());
        // Once offline, the same submission fails without a server answer and shows the generic
        // failure toast instead.
        offline();
        activity = submit("15550100031", "newpass1", "newpass1");
        waitUntil(() -> "Failed to reset password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.findViewById(R.id.btnForgotPasswordSubmit).isEnabled());
    }

    @Test
    public void aConfirmationThatDiffersSendsNothing() throws IOException {
        signUp("15550100032", "Cy", "secret1");
        call("verify_mobile/15550100032", null);
        ForgotPasswordActivity activity = submit("15550100032", "leanew12", "leanew99");
        // The mismatch is caught before any request. The toast is present without waiting, the
        // loading group stays hidden, and the old password still logs in.
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.gpForgotPasswordLoading).getVisibility());
        assertEquals(200, call("login", "phone=15550100032&password=secret1").get("status").getAsInt());
    }

    /** Opens the screen as the code step does for the number, and submits the new password and its confirmation. */
    private static ForgotPasswordActivity submit(String phone, String password, String confirmation) {
        // Committed before the activity is built, so the number is already stored when the screen
        // starts.
        prefs().edit().putString("pref_user_phone_number", phone).commit();
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etNewForgotPassword)).setText(password);
        ((EditText) activity.findViewById(R.id.etConfirmForgotPassword)).setText(confirmation);
        activity.findViewById(R.id.btnForgotPasswordSubmit).performClick();
        return activity;
    }
}
