/*
 * Before each test, a new user signs up, GPS is turned on, and a sticky battery broadcast reports
 * level 60 of scale 100. Each test then starts LocationMonitoringService, checks its foreground
 * notification title, and simulates one fix. Server fixes are filtered by this test's user id, so
 * rows left by earlier tests on the shared server are ignored.
 */
package com.calterex.sysavio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BatteryManager;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.backend.Backend;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J35: the monitoring service reports each location fix, with the battery level, to the server. */
@RunWith(RobolectricTestRunner.class)
public class LocationMonitoringServiceTest extends BackendTest {
    /**
     * A static counter shared by the tests in this class gives each sign-up its own phone:
     * 15553010, then 15553011, and so on.
     */
    private static int accounts;
    private int userId;

    @Before
    public void signInWithGpsOn() throws Exception {
        userId = signUp("155530" + (10 + accounts++), "Ann", "secret1").get("id").getAsInt();
        gps();
        // Sent as sticky so a receiver registered afterwards still receives it. Level 60 of scale
        // 100 is expected to reach the server as bat 60.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 60).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    private void startServiceAndMoveTo(double lat, double lng) {
        LocationMonitoringService service = Robolectric.buildService(LocationMonitoringService.class).create().startCommand(0, 1).get();
        assertEquals("Monitoring your location",
                shadowOf(service).getLastForegroundNotification().extras.getString("android.title"));
        gps().simulateLocation(fix(lat, lng));
    }

    private List<Backend.Fix> serverFixes() {
        synchronized (server.backend()) {
            return server.backend().fixes.stream().filter(f -> f.userId == userId).collect(Collectors.toList());
        }
    }

    @Test
    public void reportsEachFixWithTheBatteryLevel() {
        startServiceAndMoveTo(48.85, 2.35);
        // The first server fix for this user is read once at least one has arrived.
        waitUntil(() -> !serverFixes().isEmpty());
        Backend.Fix fix = serverFixes().get(0);
        assertEquals(48.85, fix.lat, 1e-9);
        assertEquals(2.35, fix.lng, 1e-9);
        assertEquals(60, fix.bat);
    }

    @Test
    public void offlineFixIsDropped() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        startServiceAndMoveTo(48.85, 2.35);
        // Idles the looper and then waits 300 ms to give any upload time to happen. An empty list
        // after that is read as the fix having been dropped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Thread.sleep(300);
        assertTrue(serverFixes().isEmpty());
    }
}
