/*
 * Taps the privacy-policy link on the login screen, takes the intent Robolectric recorded instead
 * of starting it, and builds the policy screen from that intent. The checks are the toolbar title
 * and the last URL the shadow WebView was asked to load; the shadow loads no page.
 */
package com.calterex.sysavio.ui.activities.policy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.calterex.sysavio.R;
import com.calterex.sysavio.ui.activities.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J9: the privacy policy link of the login screen opens the page in a WebView. */
@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    @Test
    public void policyPageLoadsInTheWebView() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvPrivacyPolicy).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        // Building from the recorded intent hands the policy screen whatever extras the login
        // screen put on it.
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
        assertEquals("Privacy Policy", ((TextView) activity.findViewById(R.id.tvToolbarTitle)).getText().toString());
        WebView webView = activity.findViewById(R.id.wvPolicy);
        assertEquals("https://privacy.example/privacy-policy.html", shadowOf(webView).getLastLoadedUrl());
    }
}
