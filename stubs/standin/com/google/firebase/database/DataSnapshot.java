// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database is not served): a JSON value read from a path.
package com.google.firebase.database;

import com.google.firebase.firestore.PropertyName;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class DataSnapshot {

    private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(DataSnapshot::keyOf).create();

    private final DatabaseReference ref;
    private final JsonElement value;

    DataSnapshot(DatabaseReference ref, JsonElement value) {
        this.ref = ref;
        this.value = value;
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return value != null && !value.isJsonNull();
    }

    public DataSnapshot child(String path) {
        // A path with slashes is looked up here as a single key, where Firebase walks it one
        // segment at a time.
        JsonElement childValue = value != null && value.isJsonObject() ? value.getAsJsonObject().get(path) : null;
        return new DataSnapshot(ref.child(path), childValue);
    }

    /** The children in key order, as the realtime database lists them. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            // Keys sort as plain strings here, so "10" comes before "2"; the realtime database
            // lists keys that parse as integers first, in numeric order, then the rest as strings.
            for (String key : new TreeSet<>(value.getAsJsonObject().keySet())) {
                children.add(child(key));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        return GSON.fromJson(value, valueType);
    }

    /** The value as Map, List, String, Boolean, Long or Double. */
    public Object getValue() {
        return plain(value);
    }

    private static Object plain(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            element.getAsJsonObject().entrySet().forEach(entry -> map.put(entry.getKey(), plain(entry.getValue())));
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            element.getAsJsonArray().forEach(item -> list.add(plain(item)));
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isString()) {
            return primitive.getAsString();
        }
        BigDecimal number = primitive.getAsBigDecimal();
        if (number.stripTrailingZeros().scale() <= 0) {
            return number.longValue();
        }
        return number.doubleValue();
    }

    /** The stored key of a field: its own PropertyName, else its getter's, else its name. */
    private static String keyOf(Field field) {
        PropertyName name = field.getAnnotation(PropertyName.class);
        if (name == null) {
            String getter = "get" + Character.toUpperCase(field.getName().charAt(0)) + field.getName().substring(1);
            try {
                name = field.getDeclaringClass().getMethod(getter).getAnnotation(PropertyName.class);
            } catch (NoSuchMethodException e) {
                // no getter: the field name is the key
            }
        }
        return name != null ? name.value() : field.getName();
    }
}
