/*
 * Builds the get-started screen, taps its start text, and checks that the login screen is the next
 * recorded activity and that the get-started screen finishes itself.
 */
package com.calterex.sysavio.ui.activities.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.calterex.sysavio.R;
import com.calterex.sysavio.ui.activities.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J2: the get-started screen leads to the phone-number login. */
@RunWith(RobolectricTestRunner.class)
public class GetStartedActivityTest {

    @Test
    public void getStartedOpensLogin() {
        GetStartedActivity activity = Robolectric.buildActivity(GetStartedActivity.class).setup().get();
        activity.findViewById(R.id.tvGetStarted).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
