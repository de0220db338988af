// Shrunk name of retrofit2.converter.gson.GsonConverterFactory.
package c0.i0.a;

import retrofit2.converter.gson.GsonConverterFactory;

public final class a extends c0.j.a {
    public a(d.f.d.j gson) {
        super(GsonConverterFactory.create(gson.gson));
    }
}
