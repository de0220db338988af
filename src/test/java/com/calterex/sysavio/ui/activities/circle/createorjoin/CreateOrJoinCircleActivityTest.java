/*
 * Tests the screen shown to a signed-up user who has no circle yet. Creating gives a "Family"
 * circle owned by that user, sets the pref_has_create_circle flag and moves on to Main. Joining
 * first tries an unknown code, which shows the refusal toast and keeps the screen open, then the
 * real code, which moves on to Main.
 */
package com.calterex.sysavio.ui.activities.circle.createorjoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.calterex.sysavio.R;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.backend.Backend;
import com.calterex.sysavio.ui.activities.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J11: a user with no circle creates "Family" or joins one by its code, then goes to Main. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrJoinCircleActivityTest extends BackendTest {

    @Test
    public void createsTheFamilyCircleThenOpensMain() throws Exception {
        JsonObject user = signUp("5550111", "Ann", "secret1");
        CreateOrJoinCircleActivity activity = Robolectric.buildActivity(CreateOrJoinCircleActivity.class).setup().get();
        activity.findViewById(R.id.tvCreateCircle).performClick();
        waitUntil(activity::isFinishing);
        // nextScreen gives the class name of the activity the screen started as it finished.
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
        Backend.Circle circle = lastCircle();
        assertEquals("Family", circle.name);
        assertEquals(user.get("id").getAsInt(), circle.ownerId);
        assertTrue(prefs().getBoolean("pref_has_create_circle", false));
    }

    @Test
    public void joinsByCodeAndAWrongCodeShowsTheRefusal() throws Exception {
        // Cid owns the "Home" circle; Bob signs up last and is the user the screen runs as.
        String code = createCircle(signUp("5550113", "Cid", "secret3"), "Home").code;
        signUp("5550112", "Bob", "secret2");
        CreateOrJoinCircleActivity activity = Robolectric.buildActivity(CreateOrJoinCircleActivity.class).setup().get();
        TextView codeField = activity.findViewById(R.id.optCreateOrJoin);
        codeField.setText("ZZZZZZ");
        activity.findViewById(R.id.tvJoinGroup).performClick();
        // Waits for any toast and then checks its text, so a different toast fails with both texts
        // shown.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid invitation code", ShadowToast.getTextOfLatestToast());
        codeField.setText(code);
        activity.findViewById(R.id.tvJoinGroup).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
    }
}
