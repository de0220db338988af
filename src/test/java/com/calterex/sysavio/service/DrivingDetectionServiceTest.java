/*
 * One test exercises the path from activity transition to stored drive. It sets a last location,
 * starts EventBackgroundService to get its PendingIntent, and sends that intent two transitions,
 * IN_VEHICLE then RUNNING. It hands the resulting service intent to DrivingDetectionService, then
 * checks the single Drive row written. storedDrives is public because ConnectivityReceiverTest
 * reads the table through it too.
 */
package com.calterex.sysavio.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.data.db.DriveDatabase;
import com.calterex.sysavio.data.db.entity.Drive;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J46: activity transitions fed to the registered PendingIntent are stored as drives in the Room database. */
@RunWith(RobolectricTestRunner.class)
public class DrivingDetectionServiceTest extends BackendTest {

    /** The drives the app keeps on the device (Room refuses queries on the main thread). */
    public static List<Drive> storedDrives(Context context) throws InterruptedException {
        List<Drive> drives = new ArrayList<>();
        // The list is filled on the reader thread; join makes those writes visible here before it
        // is returned.
        Thread reader = new Thread(() -> drives.addAll(DriveDatabase.Companion.invoke(context).driveDao().getAllDrives()));
        reader.start();
        reader.join();
        return drives;
    }

    @Test
    public void vehicleTransitionsAreStoredWithTheLastLocation() throws Exception {
        // Clearing the singleton makes the database build against this test's application.
        DriveDatabase.instance = null;
        int userId = signUp("15553001", "Ann", "secret1").get("id").getAsInt();
        Application app = RuntimeEnvironment.getApplication();
        // The last fix is at 40.71, -74.0, and its latitude is expected on the stored drive.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix(40.71, -74.0));

        // startCommand(0, 1) passes flags 0 and start id 1.
        PendingIntent registered = Robolectric.buildService(EventBackgroundService.class).create().startCommand(0, 1).get().mPendingIntent;
        registered.send(app, 0, new Intent().putExtra(ActivityTransitionResult.EXTRA, new ActivityTransitionResult(Arrays.asList(
                new ActivityTransitionEvent(DetectedActivity.IN_VEHICLE, 0, 0),
                new ActivityTransitionEvent(DetectedActivity.RUNNING, 0, 0)))));
        // send records a service start rather than running it. getNextStartedService takes that
        // intent so it can be handed straight to the IntentService.
        Intent delivered = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(DrivingDetectionService.class, delivered).create().handleIntent();

        waitUntil(() -> {
            try {
                return !storedDrives(app).isEmpty();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        List<Drive> drives = storedDrives(app);
        // Two transitions go in but only one row comes out: the IN_VEHICLE event, stored with mode
        // start.
        assertEquals(1, drives.size());
        Drive drive = drives.get(0);
        assertEquals(userId, drive.getUserId());
        assertEquals(40.71, drive.getLat(), 1e-9);
        assertEquals("start", drive.getMode());
        assertEquals("IN_VEHICLE", drive.getType());
    }
}
