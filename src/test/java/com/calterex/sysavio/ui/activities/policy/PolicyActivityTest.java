package com.calterex.sysavio.ui.activities.policy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.calterex.sysavio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J9: the privacy policy opens in the screen's WebView. */
@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    @Test
    public void policyPageLoadsInTheWebView() {
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        assertEquals("Privacy Policy", ((TextView) activity.findViewById(R.id.tvToolbarTitle)).getText().toString());
        WebView webView = activity.findViewById(R.id.wvPolicy);
        assertEquals("https://privacy.example/privacy-policy.html", shadowOf(webView).getLastLoadedUrl());
    }
}
