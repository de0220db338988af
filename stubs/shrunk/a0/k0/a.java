// Shrunk name of okhttp3.logging.HttpLoggingInterceptor: field b_3 is the level.
package a0.k0;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class a implements Interceptor {
    private final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    public volatile a_2 b_3 = a_2.NONE;

    @Override
    public Response intercept(Chain chain) throws IOException {
        interceptor.setLevel(HttpLoggingInterceptor.Level.valueOf(b_3.name()));
        return interceptor.intercept(chain);
    }

    /** HttpLoggingInterceptor.Level. */
    public enum a_2 {
        NONE, BODY
    }
}
