/*
 * Builds IntroActivity through create, start and resume, then prints the API URL property, the
 * activity and application class names, and the texts of the first intro slide. Nothing is
 * asserted, so the test fails only if startup or a view lookup throws.
 */
package com.calterex.sysavio;

import android.widget.TextView;

import app.di.ViewIds;

import com.calterex.sysavio.ui.activities.intro.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: opens the launcher (IntroActivity, through GpsTracker) under
 * Robolectric and prints what its first screen shows. Run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The text (default) is printed when the property is unset; this class does not extend
        // BackendTest, so nothing here sets it.
        System.out.println("API base URL: " + System.getProperty("sysavio.api.url", "(default)"));
        System.out.println("Started " + activity.getClass().getSimpleName() + " in " + activity.getApplication().getClass().getSimpleName());
        System.out.println("Slide 1: " + ((TextView) activity.findViewById(ViewIds.tvIntroTitle)).getText());
        System.out.println("         " + ((TextView) activity.findViewById(ViewIds.tvIntroDescription)).getText());
    }
}
