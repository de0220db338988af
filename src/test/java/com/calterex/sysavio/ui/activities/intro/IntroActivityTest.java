/*
 * Tests the intro slides and where Done leads. The first test checks the running application is
 * GpsTracker, the first slide's title, and a four-slide pager. doneGoesTo() pages through with
 * Next, presses Done and returns the started screen's class name. storeSession() writes the login
 * flag and the user JSON that decide that screen. Opened from the main screen with its extra, Done
 * just finishes the intro.
 */
package com.calterex.sysavio.ui.activities.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.di.ViewIds;

import com.calterex.sysavio.GpsTracker;
import com.calterex.sysavio.R;
import com.calterex.sysavio.ui.activities.circle.createorjoin.CreateOrJoinCircleActivity;
import com.calterex.sysavio.ui.activities.main.MainActivity;
import com.calterex.sysavio.ui.activities.welcome.GetStartedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1: the app starts through GpsTracker's container, shows the intro slides, and Done routes by the stored session. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void startsThroughTheContainerAndShowsTheFirstSlide() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The application running under the test is GpsTracker itself.
        assertTrue(activity.getApplication() instanceof GpsTracker);
        TextView title = activity.findViewById(ViewIds.tvIntroTitle);
        assertEquals(activity.getString(R.string.txt_intro_circle_title), title.getText().toString());
        // Four slides in all, so three Next clicks reach the last one.
        assertEquals(4, ((ViewPager) activity.findViewById(ViewIds.viewPager)).getAdapter().getCount());
    }

    @Test
    public void doneRoutesByTheStoredSession() {
        // With no stored session, Done leads to the welcome screen. A user with circle_count 2
        // goes to the main screen, and one with 0 goes to creating or joining a circle. Each call
        // builds a fresh activity, so the session written just before it decides the route.
        assertEquals(GetStartedActivity.class.getName(), doneGoesTo());
        storeSession("{\"id\":7,\"circle_count\":2}");
        assertEquals(MainActivity.class.getName(), doneGoesTo());
        storeSession("{\"id\":7,\"circle_count\":0}");
        assertEquals(CreateOrJoinCircleActivity.class.getName(), doneGoesTo());
    }

    @Test
    public void doneFromTheMainScreenGoesBack() {
        // The extra marks the intro as opened from the main screen; Done then finishes it and
        // starts no other screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntroActivity.class)
                .putExtra("intent_has_from_activity_main", true);
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
        activity.findViewById(ViewIds.btnDone).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    private static void storeSession(String userJson) {
        Context context = RuntimeEnvironment.getApplication();
        // Writes to the preference file named after the package with mode 0, the private mode.
        // commit is synchronous, so the next activity built sees the values.
        context.getSharedPreferences(context.getPackageName(), 0).edit()
                .putBoolean("pref_has_logged_in", true).putString("pref_user", userJson).commit();
    }

    /** Pages to the last slide with Next, clicks Done, and returns the screen it starts. */
    private static String doneGoesTo() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Three Next clicks move from page 0 to page 3, the last of four.
        for (int page = 0; page < 3; page++) {
            activity.findViewById(ViewIds.btnNext).performClick();
        }
        assertEquals(3, ((ViewPager) activity.findViewById(ViewIds.viewPager)).getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.btnDone).getVisibility());
        activity.findViewById(ViewIds.btnDone).performClick();
        assertTrue(activity.isFinishing());
        // Done finishes the intro, and the class name of the screen it started is returned.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
