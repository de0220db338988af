/*
 * Tests the registration form. openRegister sets up state as the code step would: it asks the
 * server to check the number, stores the number in preferences, and starts the screen with a
 * country-name extra. fill sets the three text fields, and assertToast presses Next and waits for
 * a given toast. The tests cover a successful sign-up (next screen, logged-in flag, server record
 * with country and push token, working login), the validation order with an already-registered
 * refusal, and an unreachable server; in every failure the Next button stays enabled so the form
 * can be sent again.
 */
package com.calterex.sysavio.ui.activities.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import java.io.IOException;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.R;
import com.calterex.sysavio.backend.Backend;
import com.calterex.sysavio.ui.activities.circle.createorjoin.CreateOrJoinCircleActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J7: a verified new number registers, is signed in and goes on to its first circle. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends BackendTest {

    @Test
    public void registerSignsTheNewUserIn() throws IOException {
        RegisterActivity activity = openRegister("15550100020");
        fill(activity, "Ann", "ann@mail.example", "secret1");
        activity.findViewById(R.id.btnProfileNext).performClick();
        // Registration answers asynchronously, so the wait is for any started activity before its
        // class is checked.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CreateOrJoinCircleActivity.class.getName(), nextScreen(activity));
        assertTrue(prefs().getBoolean("pref_has_logged_in", false));
        Backend.User user = serverUser("15550100020");
        assertEquals("ann@mail.example", user.email);
        // The country comes from the intent extra, not from a typed field.
        assertEquals("United States", user.country);
        // The push token read here must match the one the server stored for the new user.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        assertEquals(token, user.fcmToken);
        // A login with the same password answering 200 shows that the password was stored.
        assertEquals(200, call("login", "phone=15550100020&password=secret1").get("status").getAsInt());
    }

    @Test
    public void fieldsAreCheckedAndServerRefusalShown() throws IOException {
        // The number is registered beforehand, so a valid form still gets refused by the server.
        signUp("15550100021", "Bob", "secret1");
        RegisterActivity activity = openRegister("15550100021");
        // All fields are empty here, and the name is reported first; the email "bob@" further down
        // then fails the format check.
        assertToast(activity, "Enter your name");
        fill(activity, "Bob", "", "secret1");
        assertToast(activity, "Enter your email address");
        fill(activity, "Bob", "bob@", "secret1");
        assertToast(activity, "Email address not valid");
        fill(activity, "Bob", "bob@mail.example", "secret1");
        activity.findViewById(R.id.btnProfileNext).performClick();
        waitUntil(() -> "Phone number already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.findViewById(R.id.btnProfileNext).isEnabled());
    }

    /** With the server out of reach, the error is shown and the form can be sent again. */
    @Test
    public void unreachableServerShowsAnError() throws IOException {
        unreachableServer();
        RegisterActivity activity = openRegister("15550100022");
        fill(activity, "Cy", "cy@mail.example", "secret1");
        activity.findViewById(R.id.btnProfileNext).performClick();
        waitUntil(() -> "Failed to register. Please check internet connection".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.findViewById(R.id.btnProfileNext).isEnabled());
        // Null means the server never created the user.
        assertNull(serverUser("15550100022"));
    }

    /** Opens the screen as the code step does, for a number the server sent a code to. */
    private static RegisterActivity openRegister(String phone) throws IOException {
        // The phone number travels in the request path.
        call("checkPhone/" + phone, null);
        // commit writes synchronously, so the number is in place before the screen reads it during
        // setup.
        prefs().edit().putString("pref_user_phone_number", phone).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("intent_country_name", "United States");
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    private static void fill(RegisterActivity activity, String name, String email, String password) {
        ((EditText) activity.findViewById(R.id.etProfileName)).setText(name);
        ((EditText) activity.findViewById(R.id.etProfileEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
    }

    private static void assertToast(RegisterActivity activity, String text) {
        activity.findViewById(R.id.btnProfileNext).performClick();
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
