package com.calterex.sysavio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.calterex.sysavio.backend.Backend;
import com.calterex.sysavio.backend.BackendServer;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

/** Starts the backend stand-in on a free port for a test class and points the app at it. */
public abstract class BackendTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = BackendServer.start(0);
        System.setProperty("sysavio.api.url", server.apiUrl());
        System.setProperty("sysavio.rtdb.url", server.rtdbUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, letting the app's IO work finish. */
    protected static void waitUntil(BooleanSupplier condition) {
        for (int tries = 0; ; tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", tries < 500);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs a user up through the server's endpoints and stores the session the app keeps after it; returns the user. */
    protected static JsonObject signUp(String phone, String name, String password) throws IOException {
        call("checkPhone/" + phone, null);
        JsonObject user = call("register", "phone=" + phone + "&name=" + name + "&password=" + password)
                .getAsJsonObject("userDetails");
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getPackageName(), 0).edit().putBoolean("pref_has_logged_in", true)
                .putString("pref_user", user.toString()).putString("pref_user_password", password)
                .putString("pref_user_phone_number", phone).commit();
        return user;
    }

    /** Calls an API endpoint (POST with the form when given, else GET) and returns its reply. */
    protected static JsonObject call(String endpoint, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.apiUrl() + endpoint).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** The server's record of the user with this phone, or null once it is gone. */
    protected static Backend.User serverUser(String phone) {
        synchronized (server.backend()) {
            return server.backend().users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
        }
    }

    /** Starts WorkManager for this test's application, running work on the calling thread (no startup provider runs here). */
    protected static void startWorkManager() {
        Configuration configuration = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run)
                .setDefaultProcessName(Application.getProcessName()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }
}
