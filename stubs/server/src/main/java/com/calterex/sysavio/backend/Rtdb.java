// Stands in for the app's backend: the Firebase realtime-database tree it keeps (served under /rtdb/).
package com.calterex.sysavio.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** A JSON tree: inner nodes are key-sorted maps, leaves are primitives; empty nodes do not exist. */
final class Rtdb {
    private final TreeMap<String, Object> root = new TreeMap<>();
    private long lastKey;

    /** The subtree at path as JSON, JsonNull when there is none. */
    JsonElement get(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof TreeMap ? ((TreeMap<?, ?>) node).get(key) : null;
        }
        return toJson(node);
    }

    /** Sets the subtree at path; a null value deletes it. */
    @SuppressWarnings("unchecked")
    void set(List<String> path, JsonElement value) {
        Object v = fromJson(value);
        if (path.isEmpty()) {
            root.clear();
            if (v instanceof TreeMap) root.putAll((TreeMap<String, Object>) v);
            return;
        }
        TreeMap<String, Object> node = root;
        for (String key : path.subList(0, path.size() - 1)) {
            Object child = node.get(key);
            if (!(child instanceof TreeMap)) {
                if (v == null) return;
                child = new TreeMap<String, Object>();
                node.put(key, child);
            }
            node = (TreeMap<String, Object>) child;
        }
        if (v == null) node.remove(path.get(path.size() - 1));
        else node.put(path.get(path.size() - 1), v);
        prune(root, path, 0);
    }

    /** Sets each child of children under path, leaving the other children. */
    void merge(List<String> path, JsonObject children) {
        for (Map.Entry<String, JsonElement> e : children.entrySet()) {
            set(concat(path, e.getKey()), e.getValue());
        }
    }

    /** Appends value under a new key; keys sort in the order they were made. */
    String push(List<String> path, JsonElement value) {
        lastKey = Math.max(System.currentTimeMillis(), lastKey + 1);
        // Keys here are a dash and the clock in fifteen zero-padded digits, not Firebase's
        // twenty-character push IDs, though both sort in the order they were made.
        String key = String.format("-%015d", lastKey);
        set(concat(path, key), value);
        return key;
    }

    static List<String> concat(List<String> path, String key) {
        List<String> out = new java.util.ArrayList<>(path);
        out.add(key);
        return out;
    }

    @SuppressWarnings("unchecked")
    private static boolean prune(TreeMap<String, Object> node, List<String> path, int i) {
        if (i < path.size() && node.get(path.get(i)) instanceof TreeMap
                && prune((TreeMap<String, Object>) node.get(path.get(i)), path, i + 1)) {
            node.remove(path.get(i));
        }
        return node.isEmpty();
    }

    @SuppressWarnings("unchecked")
    private static JsonElement toJson(Object node) {
        if (node == null) return JsonNull.INSTANCE;
        if (node instanceof JsonPrimitive) return (JsonPrimitive) node;
        JsonObject o = new JsonObject();
        ((Map<String, Object>) node).forEach((k, v) -> o.add(k, toJson(v)));
        return o;
    }

    private static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return e;
        TreeMap<String, Object> map = new TreeMap<>();
        // Arrays become maps keyed "0", "1" and so on, and get always answers with objects,
        // whereas Firebase, which stores arrays the same way, returns a node whose keys are mostly
        // consecutive integers as a JSON array.
        if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) putChild(map, String.valueOf(i), e.getAsJsonArray().get(i));
        } else {
            e.getAsJsonObject().entrySet().forEach(c -> putChild(map, c.getKey(), c.getValue()));
        }
        return map.isEmpty() ? null : map;
    }

    private static void putChild(TreeMap<String, Object> map, String key, JsonElement value) {
        Object v = fromJson(value);
        if (v != null) map.put(key, v);
    }
}
