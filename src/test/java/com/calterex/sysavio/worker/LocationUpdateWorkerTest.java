/*
 * Tests LocationUpdateWorker with WorkManager started before each test. Setup signs up a new user,
 * sets the battery capacity to 70 and has the shadow GPS report 40.71,-74.0. runWorker enqueues
 * one run and waits until it has finished and succeeded. With GPS on, the newest fix stored for
 * this user must carry those coordinates and that battery level, and notification 13 must have the
 * expected title; with GPS off, there must be neither a fix nor that notification.
 */
package com.calterex.sysavio.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.BatteryManager;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.backend.Backend;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J35: the periodic worker saves the last known location, with the battery level, on the server. */
@RunWith(RobolectricTestRunner.class)
public class LocationUpdateWorkerTest extends BackendTest {
    /**
     * JUnit makes a new instance for each test, but this static counter survives, so the numbers
     * signed up are 15554010, then 15554011, and so on, each one new.
     */
    private static int accounts;
    private int userId;
    private Application app;

    @Before
    public void signInAtAKnownPlace() throws Exception {
        userId = signUp("155540" + (10 + accounts++), "Ann", "secret1").get("id").getAsInt();
        app = RuntimeEnvironment.getApplication();
        startWorkManager();
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 70);
        gps().simulateLocation(fix(40.71, -74.0));
    }

    private void runWorker() {
        OneTimeWorkRequest request = OneTimeWorkRequest.from(LocationUpdateWorker.class);
        WorkManager.getInstance(app).enqueue(request);
        // isFinished is also true for failed or cancelled work, so success is asserted separately.
        waitUntil(() -> workState(request.getId()).isFinished());
        assertEquals(WorkInfo.State.SUCCEEDED, workState(request.getId()));
    }

    private WorkInfo.State workState(UUID id) {
        try {
            // get() blocks until the work info is available; its checked exceptions are wrapped as
            // assertion errors.
            return WorkManager.getInstance(app).getWorkInfoById(id).get().getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private Backend.Fix lastServerFix() {
        synchronized (server.backend()) {
            // reduce((a, b) -> b) keeps the last match, the fix appended most recently for this
            // user, or null if there is none.
            return server.backend().fixes.stream().filter(f -> f.userId == userId).reduce((a, b) -> b).orElse(null);
        }
    }

    @Test
    public void savesTheLastLocationWhenGpsIsOn() {
        runWorker();
        waitUntil(() -> lastServerFix() != null);
        assertEquals(40.71, lastServerFix().lat, 1e-9);
        assertEquals(-74.0, lastServerFix().lng, 1e-9);
        assertEquals(70, lastServerFix().bat);
        assertEquals("Saved your current location", shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(13).extras.getString("android.title"));
    }

    @Test
    public void savesNothingWhenGpsIsOff() throws Exception {
        // Disabling the provider after setup's simulated location leaves the worker with GPS
        // switched off.
        gps().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        runWorker();
        // There is no event to wait for when nothing should arrive, so a short sleep gives any
        // late upload time to land before its absence is asserted.
        Thread.sleep(300);
        assertNull(lastServerFix());
        assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(13));
    }
}
