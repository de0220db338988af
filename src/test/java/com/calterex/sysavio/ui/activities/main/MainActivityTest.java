/*
 * Checks the home screen against a seeded backend in which Ann is signed in and Bob, in her
 * circle, has reported a location and battery. start builds MainActivity in stages so the geocoder
 * shadow can be given an address before lookups begin, and leave tears the same controller down.
 * The tests cover the friend list, its option popup, the unread count, the drawer links and the
 * background services and work the screen starts.
 */
package com.calterex.sysavio.ui.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import app.di.ViewIds;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.Friend;
import com.calterex.sysavio.service.EventBackgroundService;
import com.calterex.sysavio.service.LocationMonitoringService;
import com.calterex.sysavio.ui.activities.battery.BatteryActivity;
import com.calterex.sysavio.ui.activities.circle.create.CreateCircleActivity;
import com.calterex.sysavio.ui.activities.circle.join.JoinCircleActivity;
import com.calterex.sysavio.ui.activities.driving.purchase.PurchaseActivity;
import com.calterex.sysavio.ui.activities.history.CurrentLocationActivity;
import com.calterex.sysavio.ui.activities.intro.IntroActivity;
import com.calterex.sysavio.ui.activities.locationsharing.LocationSharingActivity;
import com.calterex.sysavio.ui.activities.message.list.MessagesActivity;
import com.calterex.sysavio.ui.activities.places.list.PlacesActivity;
import com.calterex.sysavio.ui.activities.policy.PolicyActivity;
import com.calterex.sysavio.ui.activities.settings.SettingsActivity;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J31, J32, J42, J60: the home screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends BackendTest {
    /**
     * Static, unlike the instance fields that JUnit recreates for each test, so every seed takes
     * two new numbers. Starting from 0, Bob gets 15550010 and Ann gets 15550011.
     */
    private static int accounts;
    private JsonObject me;
    private String bobPhone;
    private ActivityController<MainActivity> controller;

    /** Bob, in Ann's circle, reported a fix; Ann is signed in. */
    @Before
    public void seed() throws IOException {
        // The activity enqueues LocationUpdateWorker, which the last test looks up, so WorkManager
        // must be running before any screen opens.
        startWorkManager();
        bobPhone = "155500" + (10 + accounts++);
        me = annWithBob("155500" + (10 + accounts++), bobPhone);
        // This is Bob's reported fix: the 45 battery percent is what the row later shows as "45%".
        call("transpond", "user_id=" + serverUser(bobPhone).id + "&lat=51.5&long=-0.12&bat_pct=45");
    }

    /** Leaves the home screen, which stops its chat listeners. */
    @After
    public void leave() {
        // controller is only assigned in start, so every test has to call start before this runs.
        controller.pause().stop().destroy();
    }

    private MainActivity start() {
        // Only create runs here, so the geocoder shadow is set before start and resume trigger the
        // friend address lookups.
        controller = Robolectric.buildActivity(MainActivity.class).create();
        Address address = new Address(Locale.UK);
        address.setAddressLine(0, "10 Downing St, London");
        // Every reverse lookup through this geocoder returns the single Downing Street address.
        shadowOf(controller.get().getViewModel().friendDataSource.getGeoCoder()).setFromLocation(Collections.singletonList(address));
        return controller.start().resume().visible().get();
    }

    private static View firstFriendRow(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rvFriend);
        // Rows arrive asynchronously from the backend, so the test waits for the first child
        // before reading it.
        waitUntil(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    @Test
    public void listsCircleFriendsWithLocationAndBattery() {
        MainActivity activity = start();
        View row = firstFriendRow(activity);
        assertEquals("Bob", ((TextView) row.findViewById(ViewIds.tvFriendName)).getText().toString());
        // The address line is shown as "Near " plus the text before its first comma, going by this
        // expectation.
        assertEquals("Near 10 Downing St", ((TextView) row.findViewById(ViewIds.tvAddress)).getText().toString());
        assertEquals("45%", ((TextView) row.findViewById(ViewIds.tvFriendBattery)).getText().toString());

        row.performClick();
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(CurrentLocationActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("Bob", ((Friend) history.getSerializableExtra("intent_friend_history")).getName());
    }

    @Test
    public void optionPopupCallsOrTextsTheFriend() {
        MainActivity activity = start();
        firstFriendRow(activity).findViewById(ViewIds.ivOption).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Where's Bob", ((TextView) popup.findViewById(ViewIds.tvWhereUserName)).getText().toString());

        popup.findViewById(ViewIds.tvPopupCall).performClick();
        // Before any app can handle ACTION_DIAL, the click starts nothing. After a resolver is
        // registered for exactly this tel:+ intent, the same click starts the dialer.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+" + bobPhone));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer.example";
        dialer.activityInfo.name = "Dialer";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        popup.findViewById(ViewIds.tvPopupCall).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:+" + bobPhone, started.getDataString());

        popup.findViewById(ViewIds.tvPopupSendMessage).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, started.getAction());
        assertEquals("smsto:+" + bobPhone, started.getDataString());

        popup.findViewById(ViewIds.tvPopupCancel).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void unreadChatsAreCountedOnTheHomeScreen() throws IOException {
        // The chat is pushed before the screen opens, so the unread count must come from reading
        // existing chats rather than from a live update.
        call("push_chat", "sender=" + bobPhone + "&receiver=" + me.get("phone").getAsString() + "&message=Hi");
        MainActivity activity = start();
        TextView unread = activity.findViewById(R.id.tvUnReadMessageCount);
        waitUntil(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals("1", unread.getText().toString());
    }

    @Test
    public void drawerOpensEachScreenItNames() {
        MainActivity activity = start();
        // Each click's started intent is taken off the queue by nextScreen, so every iteration
        // checks only the screen its own entry opened.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(R.id.navMessages, MessagesActivity.class);
        screens.put(R.id.navPlaces, PlacesActivity.class);
        screens.put(R.id.navBattery, BatteryActivity.class);
        screens.put(R.id.navLocationSharing, LocationSharingActivity.class);
        screens.put(R.id.navDriving, PurchaseActivity.class);
        screens.put(R.id.tvCreateCircle, CreateCircleActivity.class);
        screens.put(R.id.tvJoinGroup, JoinCircleActivity.class);
        screens.put(R.id.navSettings, SettingsActivity.class);
        screens.put(R.id.navHowItWork, IntroActivity.class);
        screens.put(R.id.navPolicy, PolicyActivity.class);
        for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            activity.findViewById(screen.getKey()).performClick();
            assertEquals(screen.getValue().getName(), nextScreen(activity));
        }
    }

    @Test
    public void startsBackgroundLocationReporting() throws Exception {
        MainActivity activity = start();
        List<String> services = new ArrayList<>();
        // This drains the whole started-service queue, because the order in which the two services
        // start is not asserted.
        for (Intent started; (started = shadowOf(activity).getNextStartedService()) != null; ) {
            services.add(started.getComponent().getClassName());
        }
        assertTrue(services.contains(LocationMonitoringService.class.getName()));
        assertTrue(services.contains(EventBackgroundService.class.getName()));
        // Exactly one work item with this tag shows the reporting worker was enqueued once.
        assertEquals(1, WorkManager.getInstance(activity).getWorkInfosByTag("LocationUpdateWorker").get().size());
    }
}
