/*
 * Exercises LoginActivity against the BackendTest server. Each test enters a local number through
 * enterPhone, which prefixes the picker's country code and waits for the server check. The
 * server's answer then leads to a password step for known numbers or a verification step for new
 * ones. Local input checks show up after click idles the main looper, while server answers are
 * awaited with waitUntil.
 */
package com.calterex.sysavio.ui.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import es.dmoral.toasty.Toasty;

import java.io.IOException;

import app.delegates.AddressResolver;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.R;
import com.calterex.sysavio.ui.activities.circle.createorjoin.CreateOrJoinCircleActivity;
import com.calterex.sysavio.ui.activities.forgot.ForgotPasswordActivity;
import com.calterex.sysavio.ui.activities.main.MainActivity;
import com.calterex.sysavio.ui.activities.register.RegisterActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J3-J6: the login screen checks the number, signs in, compares the sign-up code and asks for a reset code. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends BackendTest {
    /**
     * A new activity is built before every test by openLogin, so no screen state carries over
     * between tests.
     */
    private LoginActivity activity;

    @Before
    public void openLogin() {
        // fcmToken is a static field, so without this reset a token set during one test would
        // still be there in the next.
        AddressResolver.fcmToken = ""; // a fresh process knows no push token yet
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** J3: a registered number goes on to the password step. */
    @Test
    public void registeredNumberAsksForThePassword() throws IOException {
        // register clears prefs after signing up, so the activity still behaves as signed out; the
        // returned phone is the full number including the country code.
        String phone = register("5550100001", "Ann").get("phone").getAsString();
        enterPhone("5550100001");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gpLoginPassword).getVisibility());
        assertEquals("Welcome back, Ann", ((TextView) activity.findViewById(R.id.tvLoginWelcomeBack)).getText().toString());
        // Passing the number check stores the full number, not the typed local digits.
        assertEquals(phone, prefs().getString("pref_user_phone_number", null));
    }

    @Test
    public void phoneNumberIsCheckedBeforeAndByTheServer() throws IOException {
        // The first two clicks fail locally, first with an empty field and then with six digits,
        // so no request is made. The sixteen-digit number passes the local check, and only the
        // server rejects it, leaving the phone group visible.
        click(R.id.btnLoginPhoneNext);
        assertEquals("Enter phone number", ShadowToast.getTextOfLatestToast());
        type(R.id.etLoginPhoneNumber, "555010");
        click(R.id.btnLoginPhoneNext);
        assertEquals("Phone number is not valid", ShadowToast.getTextOfLatestToast());
        enterPhone("5550100001234567");
        assertEquals("Invalid phone number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gpLoginPhone).getVisibility());
    }

    /** J4 and J10: the right password signs in with the push token and opens the home screen of a circle member. */
    @Test
    public void logInWithPassword() throws IOException {
        JsonObject user = register("5550100003", "Cid");
        // Cid gets a circle so that login leads to MainActivity; Dee below has none and goes to
        // CreateOrJoinCircleActivity.
        call("create_circle", "user_id=" + user.get("id") + "&circle_name=Family");
        enterPhone("5550100003");
        type(R.id.etLoginPassword, "secret1");
        assertEquals(MainActivity.class.getName(), clickAndWaitForNextScreen(R.id.btnLogin));
        assertTrue(prefs().getBoolean("pref_has_logged_in", false));
        assertTrue(prefs().getString("pref_user", "").contains("\"id\":" + user.get("id")));
        assertEquals("secret1", prefs().getString("pref_user_password", null));
        // The token comes from Firebase instance id, and login must have sent it, since the server
        // record holds the same value.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        assertEquals(token, serverUser(user.get("phone").getAsString()).fcmToken);
    }

    @Test
    public void passwordChecksAndServerRefusal() throws IOException {
        register("5550100004", "Dee");
        enterPhone("5550100004");
        // The empty password and the three-letter "abc" are rejected on the device. "wrong12" is
        // long enough to reach the server, so its refusal is awaited.
        click(R.id.btnLogin);
        assertEquals("Enter password", ShadowToast.getTextOfLatestToast());
        type(R.id.etLoginPassword, "abc");
        click(R.id.btnLogin);
        assertEquals("Password must be 6 character or more", ShadowToast.getTextOfLatestToast());
        type(R.id.etLoginPassword, "wrong12");
        click(R.id.btnLogin);
        waitUntil(() -> "Invalid phone number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(prefs().getBoolean("pref_has_logged_in", false));
        type(R.id.etLoginPassword, "secret1");
        assertEquals(CreateOrJoinCircleActivity.class.getName(), clickAndWaitForNextScreen(R.id.btnLogin));
    }

    /** Offline, signing in shows an error and the form can be used again. */
    @Test
    public void offlineLoginShowsAnError() throws IOException {
        register("5550100007", "Fay");
        enterPhone("5550100007");
        // The connection is cut after the phone check succeeded, so only the login request fails.
        offline();
        type(R.id.etLoginPassword, "secret1");
        click(R.id.btnLogin);
        waitUntil(() -> "Failed to login".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Toasty.ERROR, toastKind());
        // After the failure the login button is enabled again, so the user can retry without
        // reopening the screen.
        assertTrue(activity.findViewById(R.id.btnLogin).isEnabled());
    }

    /** J5: a new number gets the code step; the code is compared on the device. */
    @Test
    public void signUpCodeIsComparedOnTheDevice() throws IOException {
        // The number was never registered, so the server check leads to the verification group
        // instead of the password step.
        String phone = enterPhone("5550100005");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gpVerification).getVisibility());
        click(R.id.btnVerify);
        assertEquals("Enter verification code", ShadowToast.getTextOfLatestToast());
        // server.backend().codes holds the code the test backend issued for each full phone
        // number.
        String code = server.backend().codes.get(phone);
        // The wrong code is chosen so it can never equal the real one: 4321 when the real code is
        // 1234, otherwise 1234.
        type(R.id.etVerificationPin, code.equals("1234") ? "4321" : "1234");
        click(R.id.btnVerify);
        assertEquals("Verification code did not match", ShadowToast.getTextOfLatestToast());
        type(R.id.etVerificationPin, code);
        click(R.id.btnVerify);
        // No waiting is needed, because the code is compared on the device and the click starts
        // RegisterActivity before click returns.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        String country = ((CountryCodePicker) activity.findViewById(R.id.ccPicker)).getSelectedCountryName();
        assertEquals(country, next.getStringExtra("intent_country_name"));
    }

    /** J6: forgot password asks the server for a reset code, and the right code opens the reset screen. */
    @Test
    public void forgotPasswordRequestsAResetCode() throws IOException {
        String phone = register("5550100006", "Eve").get("phone").getAsString();
        enterPhone("5550100006");
        click(R.id.tvForgotPassword);
        // The reset code request goes to the server, so the verification group only appears once
        // its reply has arrived.
        waitUntil(() -> activity.findViewById(R.id.gpVerification).getVisibility() == View.VISIBLE);
        type(R.id.etVerificationPin, server.backend().codes.get(phone));
        click(R.id.btnVerify);
        assertEquals(ForgotPasswordActivity.class.getName(), nextScreen(activity));
    }

    /** Registers the number (password secret1) on the server; the login screen stays signed out. */
    private JsonObject register(String local, String name) throws IOException {
        JsonObject user = signUp(fullNumber(local), name, "secret1");
        // signUp leaves the user signed in, and clearing every pref returns the app to a
        // signed-out state before the test types anything.
        prefs().edit().clear().commit();
        return user;
    }

    /** Types the number, clicks Next and waits for the check; returns the full number. */
    private String enterPhone(String local) {
        String phone = fullNumber(local);
        type(R.id.etLoginPhoneNumber, local);
        click(R.id.btnLoginPhoneNext);
        // The loading group hiding marks the end of the server's number check, whichever step it
        // leads to.
        waitUntil(() -> activity.findViewById(R.id.gpLoginLoading).getVisibility() == View.GONE);
        return phone;
    }

    /** The number as the app sends it: the picker's country code before the typed digits. */
    private String fullNumber(String local) {
        // For example, with a picker code of 1 the local "5550100001" becomes "15550100001", which
        // is the form register uses on the server.
        return ((CountryCodePicker) activity.findViewById(R.id.ccPicker)).getSelectedCountryCode() + local;
    }

    private String clickAndWaitForNextScreen(int id) {
        click(id);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // A successful login finishes the login screen as well as starting the next one.
        assertTrue(activity.isFinishing());
        return nextScreen(activity);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks and runs what the click queued on the main thread. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs what the click posted, so local validation toasts are
        // already present when this returns; server replies still need waitUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
