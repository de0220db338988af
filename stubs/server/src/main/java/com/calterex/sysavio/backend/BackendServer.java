// Stands in for the app's backend: the HTTP server on 127.0.0.1 (API under /api_v2/, realtime database under /rtdb/).
package com.calterex.sysavio.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start(int)} (0 = a free port) or from the command line (port from the system
 * property sysavio.server.port, default 8080). Requests are served one at a time under the lock of
 * {@link #backend()}.
 */
public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stub");
        t.setDaemon(true);
        return t;
    });
    private final Backend backend;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        backend = new Backend(apiUrl() + "uploads/");
        http.createContext("/api_v2/", this::api);
        http.createContext("/rtdb", this::rtdb);
        http.setExecutor(executor);
        http.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(Integer.getInteger("sysavio.server.port", 8080));
        System.out.println("API base URL (sysavio.api.url): " + server.apiUrl());
        System.out.println("Realtime database URL: " + server.rtdbUrl());
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + getPort() + "/api_v2/";
    }

    public String rtdbUrl() {
        return "http://127.0.0.1:" + getPort() + "/rtdb/";
    }

    /** The server's data, for test assertions; lock on it while requests may run. */
    public Backend backend() {
        return backend;
    }

    /** The realtime-database subtree at a path such as "chats/7-AB12CD", JsonNull when there is none. */
    public JsonElement rtdb(String path) {
        synchronized (backend) {
            return backend.rtdb.get(segments(path));
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void api(HttpExchange ex) throws IOException {
        try {
            List<String> path = segments(ex.getRequestURI().getRawPath().substring("/api_v2/".length()));
            if (path.size() == 2 && path.get(0).equals("uploads")) {
                byte[] picture;
                synchronized (backend) {
                    picture = backend.uploads.get(path.get(1));
                }
                if (picture == null) send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, picture[0] == (byte) 0x89 ? "image/png" : "image/jpeg", picture);
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
            if (type.startsWith("application/x-www-form-urlencoded")) form.putAll(parseForm(body));
            JsonElement json;
            try {
                json = type.contains("json") && !body.isBlank() ? JsonParser.parseString(body) : JsonNull.INSTANCE;
            } catch (RuntimeException e) {
                json = JsonNull.INSTANCE;
            }
            String reply;
            synchronized (backend) {
                reply = GSON.toJson(backend.call(path, form, json));
            }
            send(ex, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** GET: the subtree; PUT: set it; PATCH: merge child keys; POST: append, {"name": key}; DELETE: remove it. */
    private void rtdb(HttpExchange ex) throws IOException {
        // Query parameters such as shallow or orderBy are ignored here, and a trailing .json stays
        // part of the last key, whereas Firebase's REST API applies those parameters and takes the
        // .json suffix off the path.
        try {
            List<String> path = segments(ex.getRequestURI().getRawPath().substring("/rtdb".length()));
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement in;
            try {
                in = body.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(body);
            } catch (RuntimeException e) {
                send(ex, 400, "application/json; charset=utf-8", GSON.toJson(Backend.obj("error", "Invalid JSON")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement out;
            Rtdb tree = backend.rtdb;
            synchronized (backend) {
                switch (ex.getRequestMethod()) {
                    case "GET": out = tree.get(path); break;
                    case "PUT": tree.set(path, in); out = tree.get(path); break;
                    case "PATCH":
                        if (in.isJsonObject()) tree.merge(path, in.getAsJsonObject());
                        out = tree.get(path);
                        break;
                    case "POST": out = Backend.obj("name", tree.push(path, in)); break;
                    case "DELETE": tree.set(path, null); out = JsonNull.INSTANCE; break;
                    default:
                        send(ex, 405, "text/plain", new byte[0]);
                        return;
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** Decoded, non-empty path segments ("+" stays a plus sign). */
    private static List<String> segments(String rawPath) {
        List<String> out = new ArrayList<>();
        for (String s : rawPath.split("/")) {
            if (!s.isEmpty()) out.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> out = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return out;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }
}
