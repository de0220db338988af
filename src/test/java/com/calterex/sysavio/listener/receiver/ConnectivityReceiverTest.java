package com.calterex.sysavio.listener.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.backend.Backend;
import com.calterex.sysavio.data.db.DriveDatabase;
import com.calterex.sysavio.data.db.entity.Drive;
import com.calterex.sysavio.service.DrivingDetectionServiceTest;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** J47: when the network returns, the drives stored on the device are uploaded and the server holds them. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest extends BackendTest {

    private static List<Backend.DriveEvent> serverDrives() {
        synchronized (server.backend()) {
            return server.backend().drives.stream().collect(Collectors.toList());
        }
    }

    @Test
    public void storedDrivesAreUploadedWhenConnected() throws Exception {
        DriveDatabase.instance = null;
        startWorkManager();
        int userId = signUp("15554001", "Ann", "secret1").get("id").getAsInt();
        Application app = RuntimeEnvironment.getApplication();
        Thread writer = new Thread(() -> {
            DriveDatabase.Companion.invoke(app).driveDao().insertDrive(new Drive(0, userId, 40.71, -74.0, "start", "IN_VEHICLE", "1700000000"));
            DriveDatabase.Companion.invoke(app).driveDao().insertDrive(new Drive(0, userId, 40.8, -74.1, "end", "IN_VEHICLE", "1700000600"));
        });
        writer.start();
        writer.join();

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> serverDrives().size() == 2);
        assertEquals("start", serverDrives().get(0).mode);
        assertEquals(-74.1, serverDrives().get(1).lng, 1e-9);
        assertEquals(1700000600L, serverDrives().get(1).time);
        assertTrue(DrivingDetectionServiceTest.storedDrives(app).isEmpty());
    }
}
