// Shrunk name of retrofit2.Retrofit: a(service) is create.
package c0;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public final class d0 {
    private final Retrofit retrofit;

    d0(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T a(Class<T> service) {
        return retrofit.create(service);
    }

    /** Retrofit.Builder: b is the call factory, d the converter factories. */
    public static final class b {
        public okhttp3.Call.Factory b;
        public final List<j.a> d = new ArrayList<>();
        private String baseUrl;

        /** baseUrl */
        public b a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** build */
        public d0 a() {
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
            if (b != null) {
                builder.callFactory(b);
            }
            for (j.a factory : d) {
                builder.addConverterFactory(factory.factory);
            }
            return new d0(builder.build());
        }
    }
}
