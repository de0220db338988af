/*
 * Runs the driving subscription purchase through the billing client and the backend, then checks
 * which screen the main navigation's driving item opens. openAndBuy() waits for the buy button to
 * enable, checks the product title and clicks. storedDrivingPackage() reads the driving_package
 * field from the user JSON kept in preferences. drivingItemOpens() launches the main screen and
 * reports where the driving item leads. A purchase goes through as paid only when
 * BillingClientImpl.payNextBillingFlow() was called first.
 */
package com.calterex.sysavio.ui.activities.driving.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.android.billingclient.api.BillingClientImpl;
import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.R;
import com.calterex.sysavio.ui.activities.driving.friendlist.DrivingActivity;
import com.calterex.sysavio.ui.activities.main.MainActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J51, J53: the driving subscription is bought through billing, and only then do the driving screens open. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest extends BackendTest {

    private static PurchaseActivity openAndBuy() {
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        // The button starts disabled, so the helper waits for it to enable before clicking.
        waitUntil(() -> activity.findViewById(R.id.btnStartTrial).isEnabled());
        assertEquals("sysavio_driving_feature", ((TextView) activity.findViewById(R.id.tvPurchaseTitle)).getText().toString());
        activity.findViewById(R.id.btnStartTrial).performClick();
        return activity;
    }

    private static int storedDrivingPackage() {
        // Parses the whole stored user JSON and reads driving_package as an int: 0 when nothing
        // was bought, 1 after a paid purchase, as the two tests assert.
        return JsonParser.parseString(prefs().getString("pref_user", "")).getAsJsonObject().get("driving_package").getAsInt();
    }

    private static String drivingItemOpens() {
        startWorkManager();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navDriving).performClick();
        return nextScreen(main);
    }

    @Test
    public void unpaidPurchaseKeepsTheFeatureLocked() throws Exception {
        signUp("15552001", "Ann", "secret1");
        PurchaseActivity activity = openAndBuy();
        // Without payNextBillingFlow, the flow ends as a user cancel. Nothing is saved on the
        // server, so drivingUntil stays 0, and the driving item still leads back to the purchase
        // screen.
        waitUntil(() -> "Cancel by the user".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, serverUser("15552001").drivingUntil);
        assertEquals(0, storedDrivingPackage());
        assertEquals(PurchaseActivity.class.getName(), drivingItemOpens());
    }

    @Test
    public void paidPurchaseIsSavedAndOpensTheDrivingScreens() throws Exception {
        signUp("15552002", "Bob", "secret1");
        // Arms the billing client so the next flow completes as paid. It must come before
        // openAndBuy, or the click ends as a cancel, as in the previous test.
        BillingClientImpl.payNextBillingFlow();
        PurchaseActivity activity = openAndBuy();
        // Finishing marks the end of saving. After it, the purchase is recorded with the buyer's
        // phone, and drivingUntil lies in the future measured in milliseconds. The stored flag
        // becomes 1, and the driving item opens the driving list.
        waitUntil(activity::isFinishing);
        assertEquals("Purchase saved", ShadowToast.getTextOfLatestToast());
        assertEquals("15552002", server.backend().purchases.get(0).phone);
        assertTrue(serverUser("15552002").drivingUntil > System.currentTimeMillis());
        assertEquals(1, storedDrivingPackage());
        assertEquals(DrivingActivity.class.getName(), drivingItemOpens());
    }
}
