/*
 * Opens the subscription management screen with no backend and lets the main looper settle so the
 * product title is shown. It then checks that cancelling hands off to the store's subscriptions
 * page through a view intent that carries the product and the package as query parameters.
 */
package com.calterex.sysavio.ui.activities.driving.purchase.manage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.calterex.sysavio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J52: the subscription as billing offers it; cancelling goes to the store's subscription page. */
@RunWith(RobolectricTestRunner.class)
public class ManageSubscriptionActivityTest {

    @Test
    public void showsTheSubscriptionAndCancelsOnTheStorePage() {
        ManageSubscriptionActivity activity = Robolectric.buildActivity(ManageSubscriptionActivity.class).setup().get();
        // Idling runs queued main-thread work, so the title is filled in before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("sysavio_driving_feature", ((TextView) activity.findViewById(R.id.tvManageSubsTitle)).getText().toString());

        activity.findViewById(R.id.btnManageSubsCancel).performClick();
        // The cancel intent is read back from the activity to check its action and its data
        // string.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?sku=sysavio_driving_feature&package=com.calterex.sysavio",
                store.getDataString());
    }
}
