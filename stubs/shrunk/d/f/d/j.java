// Shrunk name of com.google.gson.Gson: a(json, type) is fromJson, a(value) is toJson.
package d.f.d;

import com.google.gson.Gson;

public final class j {
    public final Gson gson = new Gson();

    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String a(Object value) {
        return gson.toJson(value);
    }
}
