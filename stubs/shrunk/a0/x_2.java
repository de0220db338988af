// Shrunk name of okhttp3.OkHttpClient, built from its builder b.
package a0;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class x_2 implements Call.Factory {
    private final OkHttpClient client;

    public x_2(b builder) {
        this.client = builder.builder.build();
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }

    /** OkHttpClient.Builder: a(interceptor) is addInterceptor. */
    public static final class b {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public b a(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }
    }
}
