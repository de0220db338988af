/*
 * Signs a user up, opens MainActivity and waits until the Firebase token appears in the stored
 * user JSON, then checks the server holds the same token.
 */
package com.calterex.sysavio.ui.activities.main;

import static org.junit.Assert.assertEquals;

import com.calterex.sysavio.BackendTest;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J10: the home screen sends a push token that differs from the user's with update_profile. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest extends BackendTest {

    @Test
    public void changedTokenIsSentWithUpdateProfile() throws IOException {
        startWorkManager();
        signUp("15550100040", "Ann", "secret1");
        Robolectric.buildActivity(MainActivity.class).setup();
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        // The stored user only contains the new token after the profile update has come back, so
        // the server check below runs after that round trip.
        waitUntil(() -> prefs().getString("pref_user", "").contains(token));
        assertEquals(token, serverUser("15550100040").fcmToken);
    }
}
