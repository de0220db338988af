/*
 * Base class for Robolectric tests that talk to a local BackendServer. Before the class runs, it
 * starts the server and publishes its API and rtdb URLs as system properties. Around each test, it
 * installs a crash recorder and afterwards asserts that it stayed empty and resets the API URL.
 * Helpers set up state in one of two ways: through the server's HTTP endpoints (call, signUp,
 * createCircle), or by editing the Backend lists directly under the backend's lock. The session is
 * written to the app's SharedPreferences. waitUntil drives the main looper while the app's
 * background work completes. The static server is shared by every test in a subclass, so tests
 * choose distinct phone numbers.
 */
package com.calterex.sysavio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.delegates.AddressResolver;

import com.calterex.sysavio.backend.Backend;
import com.calterex.sysavio.backend.BackendServer;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

/** Starts the backend stand-in on a free port for a test class and points the app at it. */
public abstract class BackendTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 asks the OS for any free port, which is why the URLs below are read back from the
        // server instead of being built here.
        server = BackendServer.start(0);
        System.setProperty("sysavio.api.url", server.apiUrl());
        System.setProperty("sysavio.rtdb.url", server.rtdbUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** What the app left uncaught on any thread: on a device each of these ends the app. */
    private static final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    @Before
    public void recordCrashes() {
        crashes.clear();
        // Replacing the JVM-wide default handler records a throw on any background thread instead
        // of only printing it. The handler runs on whichever thread failed, which is why crashes
        // is a CopyOnWriteArrayList.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
    }

    @After
    public void noCrash() {
        assertTrue("the app crashed: " + crashes, crashes.isEmpty());
    }

    /** Each test ends with the app pointed at the stand-in again. */
    @After
    public void pointAtTheServer() {
        // A test that called unreachableServer leaves the API URL on a dead port. Resetting it
        // here keeps the next test of the class on the running server.
        System.setProperty("sysavio.api.url", server.apiUrl());
    }

    /** Points the app at a free local port where nothing listens, as a server out of reach; returns the port. */
    protected static int unreachableServer() throws IOException {
        // The socket closes when the try block ends, so the returned port is free but nothing
        // accepts on it, and requests to it are refused.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("sysavio.api.url", "http://127.0.0.1:" + free.getLocalPort() + "/api_v2/");
            return free.getLocalPort();
        }
    }

    /** The platform installs the manifest's providers; Robolectric does not. */
    @Before
    public void installPicassoProvider() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Runs the main looper until the condition holds, letting the app's IO work finish. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Each pass idles the main looper first, so posted callbacks run before the check. It
        // allows 500 sleeps of 20 ms, about 10 seconds, and the assertion fails on try 500.
        for (int tries = 0; ; tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", tries < 500);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Signs a user up through the server's endpoints and stores the session the app keeps after it; returns the user. */
    protected static JsonObject signUp(String phone, String name, String password) throws IOException {
        // The checkPhone reply is discarded; only the userDetails object from the register reply
        // is kept.
        call("checkPhone/" + phone, null);
        JsonObject user = call("register", "phone=" + phone + "&name=" + name + "&password=" + password)
                .getAsJsonObject("userDetails");
        // commit, unlike apply, returns only after the write, so an activity built right after
        // this call already sees the session.
        prefs().edit().putBoolean("pref_has_logged_in", true).putString("pref_user", user.toString()).putString("pref_user_password", password)
                .putString("pref_user_phone_number", phone).commit();
        return user;
    }

    /** Empties the server and signs in its one user: id 1, password secret1. */
    protected static void soleUser() {
        Backend backend = server.backend();
        // Clears and adds under the same lock the other helpers take on the backend, so code
        // locking it sees all of this as one step.
        synchronized (backend) {
            backend.users.clear();
            backend.circles.clear();
            backend.places.clear();
            backend.checkIns.clear();
            Backend.User user = new Backend.User();
            user.id = 1;
            user.password = "secret1";
            backend.users.add(user);
        }
        // The stored user JSON holds only the id, matching the record with id 1 added above.
        prefs().edit().putBoolean("pref_has_logged_in", true).putString("pref_user", "{\"id\":1}")
                .putString("pref_user_password", "secret1").commit();
    }

    /** Creates the owner's circle through the server and returns the server's record of it. */
    protected static Backend.Circle createCircle(JsonObject owner, String name) throws IOException {
        call("create_circle", "user_id=" + owner.get("id") + "&circle_name=" + name);
        return lastCircle();
    }

    /** The server's record of the circle made last. */
    protected static Backend.Circle lastCircle() {
        synchronized (server.backend()) {
            // Picks the last entry by list order. An empty list throws IndexOutOfBoundsException,
            // since size 0 gives index -1.
            return server.backend().circles.get(server.backend().circles.size() - 1);
        }
    }

    /** Bob joins signed-in Ann's circle "Family"; Ann is the current user as MainActivity sets it at start. Returns Ann. */
    protected static JsonObject annWithBob(String annPhone, String bobPhone) throws IOException {
        JsonObject bob = signUp(bobPhone, "Bob", "secret1");
        JsonObject ann = signUp(annPhone, "Ann", "secret2");
        // Ann creates Family through the server, and Bob joins with the invitation code taken from
        // the server's record of it.
        call("join_circle", "user_id=" + bob.get("id") + "&invitation_code=" + createCircle(ann, "Family").code);
        AddressResolver.currentUserId = ann.get("id").getAsInt();
        AddressResolver.currentUserKey = annPhone;
        return ann;
    }

    protected static SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        // Mode 0 is Context.MODE_PRIVATE. The file is named after the package, and it is the same
        // file that signUp and soleUser write.
        return context.getSharedPreferences(context.getPackageName(), 0);
    }

    /** Takes the device off the network, as the app's connectivity check sees it. */
    protected static void offline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** The kind of the latest toast, as its colour: Toasty.SUCCESS, ERROR or WARNING. */
    protected static int toastKind() {
        // This throws ClassCastException if the toast's background is not a ColorDrawable, and
        // NullPointerException if no toast was shown.
        return ((ColorDrawable) ShadowToast.getLatestToast().getView().getBackground()).getColor();
    }

    /** Grants location and turns GPS on; returns the location manager's shadow to report fixes with. */
    protected static ShadowLocationManager gps() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted, so a check for either fine or coarse location passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager gps = shadowOf(app.getSystemService(LocationManager.class));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return gps;
    }

    /** A GPS fix at this point, taken now. */
    protected static Location fix(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    /** Lays the list out as the screen would draw it. */
    protected static RecyclerView laidOut(RecyclerView list) {
        // Measure specs of 0 are UNSPECIFIED, and then a fixed 1000 by 4000 area is laid out. A
        // RecyclerView only creates views for rows that fit that area.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** Clicks the row of the list whose text view shows this text. */
    protected static void clickRow(RecyclerView rows, int textId, String text) {
        laidOut(rows);
        // Only attached child views are searched, and the first row whose text matches is clicked.
        // Every row must contain textId, or the cast line throws NullPointerException.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(textId)).getText().toString().equals(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Picks the first item of the list dialog on show; returns its row. */
    protected static View pickFirstInListDialog() {
        // The latest dialog must be a MaterialDialog showing a list. If position 0 is not laid
        // out, findViewHolderForAdapterPosition returns null.
        RecyclerView items = laidOut(DialogListExtKt.getRecyclerView((MaterialDialog) ShadowDialog.getLatestDialog()));
        View first = items.findViewHolderForAdapterPosition(0).itemView;
        first.performClick();
        return first;
    }

    /** The class name of the screen the activity started last. */
    protected static String nextScreen(Activity activity) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so a second call
        // sees the next one. With nothing started it returns null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Calls an API endpoint (POST with the form when given, else GET) and returns its reply. */
    protected static JsonObject call(String endpoint, String form) throws IOException {
        // This reaches the server directly over HTTP, bypassing the app. For a status of 400 or
        // above, getInputStream throws an IOException that the caller receives.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.apiUrl() + endpoint).openConnection();
        if (form != null) {
            // setDoOutput switches HttpURLConnection from GET to POST.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // The reply must be a JSON object; any other JSON makes getAsJsonObject throw
            // IllegalStateException.
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** The server's record of the user with this phone, or null once it is gone. */
    protected static Backend.User serverUser(String phone) {
        synchronized (server.backend()) {
            // Returns the first user whose phone equals the argument. Tests read a null result as
            // an account that was deleted.
            return server.backend().users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
        }
    }

    /** Starts WorkManager for this test's application, running work on the calling thread (no startup provider runs here). */
    protected static void startWorkManager() {
        // Both executors run tasks inline on the submitting thread, so enqueued work runs during
        // the call that enqueued it rather than later.
        Configuration configuration = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run)
                .setDefaultProcessName(Application.getProcessName()).build();
        // setDelegate makes WorkManager.getInstance return this instance. It has to happen before
        // the app enqueues any work.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }
}
