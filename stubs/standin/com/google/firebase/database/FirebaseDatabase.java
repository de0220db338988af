// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database is not served): a client of the
// backend stand-in's tree over REST at the URL in system property sysavio.rtdb.url; listeners hear each change.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FirebaseDatabase {

    private static final String URL_PROPERTY = "sysavio.rtdb.url";
    private static final long POLL_MILLIS = 500;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    private final HttpUrl baseUrl;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Listening> listenings = new CopyOnWriteArrayList<>();
    /** One thread does every request in order; it also polls for changes made elsewhere. */
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "rtdb");
        thread.setDaemon(true);
        return thread;
    });

    private FirebaseDatabase(String url) {
        baseUrl = HttpUrl.get(url);
        // Changes made elsewhere reach listeners only through this poll, every half second, where
        // Firebase pushes them over an open connection; several changes between two polls arrive
        // as one.
        worker.scheduleWithFixedDelay(this::refreshAll, POLL_MILLIS, POLL_MILLIS, TimeUnit.MILLISECONDS);
    }

    /** One instance per backend URL, so a run against a new backend starts clean. */
    public static synchronized FirebaseDatabase getInstance() {
        // The backend URL comes from a system property here, where Firebase uses the database URL
        // configured for the default app.
        return INSTANCES.computeIfAbsent(System.getProperty(URL_PROPERTY, "http://127.0.0.1:8080/rtdb/"), FirebaseDatabase::new);
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    void listen(DatabaseReference ref, ValueEventListener listener) {
        Listening listening = new Listening(ref, listener);
        listenings.add(listening);
        worker.execute(() -> refresh(listening));
    }

    void unlisten(String path, ValueEventListener listener) {
        listenings.removeIf(listening -> listening.ref.path.equals(path) && listening.listener == listener);
    }

    void patch(String path, Map<String, Object> update) {
        worker.execute(() -> {
            try {
                send(new Request.Builder().url(urlOf(path))
                        .patch(RequestBody.create(JSON, new Gson().toJson(update))).build());
            } catch (IOException e) {
                Log.w("FirebaseDatabase", "PATCH " + path, e);
            }
            refreshAll();
        });
    }

    private void refreshAll() {
        listenings.forEach(this::refresh);
    }

    /** Reads the listened path and, when it differs from what the listener last heard, tells it on the main thread. */
    private void refresh(Listening listening) {
        JsonElement value;
        try {
            value = send(new Request.Builder().url(urlOf(listening.ref.path)).build());
        } catch (IOException e) {
            Log.w("FirebaseDatabase", "GET " + listening.ref.path, e);
            return;
        }
        String json = value.toString();
        if (json.equals(listening.lastJson)) {
            return;
        }
        listening.lastJson = json;
        mainHandler.post(() -> {
            if (listenings.contains(listening)) {
                listening.listener.onDataChange(new DataSnapshot(listening.ref, value));
            }
        });
    }

    private HttpUrl urlOf(String path) {
        return baseUrl.newBuilder().addPathSegments(path).build();
    }

    private JsonElement send(Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            if (response.code() == 404) {
                return JsonNull.INSTANCE;
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            String body = response.body().string();
            return body.isEmpty() ? JsonNull.INSTANCE : new JsonParser().parse(body);
        }
    }

    private static final class Listening {
        final DatabaseReference ref;
        final ValueEventListener listener;
        String lastJson;

        Listening(DatabaseReference ref, ValueEventListener listener) {
            this.ref = ref;
            this.listener = listener;
        }
    }
}
