/*
 * Covers uploading stored drives when connectivity returns. Each test clears the DriveDatabase
 * singleton, starts an inline WorkManager, writes Drive rows on a separate thread, and then
 * reports a validated network. The outcome is read from two places: the server's drive list and
 * the Room table. The second test first points the app at a dead port and waits for the unique
 * LocationUpdateWorker work to finish. It then starts a server on that same port, so the second
 * connection reaches it without any change to the URL.
 */
package com.calterex.sysavio.listener.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.backend.Backend;
import com.calterex.sysavio.backend.BackendServer;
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

/** J47: when the network returns, the drives stored on the device are uploaded and the server holds them; a failed upload keeps them. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest extends BackendTest {

    private static List<Backend.DriveEvent> serverDrives() {
        synchronized (server.backend()) {
            // Copies the list under the backend lock, so assertions read a snapshot instead of the
            // live list that the server may still be growing.
            return server.backend().drives.stream().collect(Collectors.toList());
        }
    }

    /** Stores the drives as the detection service does, off the main thread. */
    private static void store(Application app, Drive... drives) throws InterruptedException {
        Thread writer = new Thread(() -> {
            for (Drive drive : drives) {
                DriveDatabase.Companion.invoke(app).driveDao().insertDrive(drive);
            }
        });
        // join makes the rows exist before the caller goes on to connect.
        writer.start();
        writer.join();
    }

    /** The network comes back: validated, and the connectivity broadcast sent. */
    private static void connect(Application app) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Capabilities are set before the broadcast, so any check made while the broadcast is
        // handled sees a validated network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void storedDrivesAreUploadedWhenConnected() throws Exception {
        // Robolectric gives each test a new application, so clearing the singleton makes the
        // database build again for this one.
        DriveDatabase.instance = null;
        startWorkManager();
        int userId = signUp("15554001", "Ann", "secret1").get("id").getAsInt();
        Application app = RuntimeEnvironment.getApplication();
        // Times are stored as strings and reach the server as longs: "1700000600" is checked below
        // as 1700000600L.
        store(app, new Drive(0, userId, 40.71, -74.0, "start", "IN_VEHICLE", "1700000000"),
                new Drive(0, userId, 40.8, -74.1, "end", "IN_VEHICLE", "1700000600"));

        connect(app);
        // After both rows arrive, the order is checked: the first drive stored is also first on
        // the server.
        waitUntil(() -> serverDrives().size() == 2);
        assertEquals("start", serverDrives().get(0).mode);
        assertEquals(-74.1, serverDrives().get(1).lng, 1e-9);
        assertEquals(1700000600L, serverDrives().get(1).time);
        waitUntil(() -> noStoredDrives(app));
        assertTrue(DrivingDetectionServiceTest.storedDrives(app).isEmpty());
    }

    /** An upload to a server out of reach keeps the drives, and the next connection sends them. */
    @Test
    public void aFailedUploadKeepsTheDrivesForTheNextConnection() throws Exception {
        DriveDatabase.instance = null;
        startWorkManager();
        Application app = RuntimeEnvironment.getApplication();
        // This URL stays in place for the whole test. The server started later binds the same
        // port, so the retry reaches it.
        int port = unreachableServer();
        BackendServer later = null;
        try {
            store(app, new Drive(0, 1, 40.71, -74.0, "start", "IN_VEHICLE", "1700000000"),
                    new Drive(0, 1, 40.8, -74.1, "end", "IN_VEHICLE", "1700000600"));
            connect(app);
            // Waits for the upload work to end in any finished state, then checks that both rows
            // survived the failure.
            waitUntil(() -> finished(WorkManager.getInstance(app)));
            assertEquals(2, DrivingDetectionServiceTest.storedDrives(app).size());

            later = BackendServer.start(port);
            Backend backend = later.backend();
            synchronized (backend) {
                // The new server starts empty. A user with id 1 is added to match the user id of
                // the stored drives.
                Backend.User ann = new Backend.User();
                ann.id = 1;
                backend.users.add(ann);
            }
            connect(app);
            waitUntil(() -> {
                synchronized (backend) {
                    return backend.drives.size() == 2;
                }
            });
            waitUntil(() -> noStoredDrives(app));
            assertTrue(DrivingDetectionServiceTest.storedDrives(app).isEmpty());
        } finally {
            // later is still null if BackendServer.start threw, so only a server that actually
            // started is stopped.
            if (later != null) {
                later.stop();
            }
        }
    }

    /** The app deletes the uploaded drives only after the server has answered, so a test waits for it. */
    private static boolean noStoredDrives(Application app) {
        try {
            return DrivingDetectionServiceTest.storedDrives(app).isEmpty();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean finished(WorkManager work) {
        try {
            List<WorkInfo> runs = work.getWorkInfosForUniqueWork("LocationUpdateWorker").get();
            // An empty list means nothing has been enqueued yet, which counts as not finished.
            // isFinished is true for succeeded, failed and cancelled work.
            return !runs.isEmpty() && runs.stream().allMatch(run -> run.getState().isFinished());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
