// Shrunk name of retrofit2.Response: b is the body.
package c0;

import retrofit2.Response;

public final class c0_2<T> {
    public final Response<T> response;
    public final T b;

    public c0_2(Response<T> response) {
        this.response = response;
        this.b = response.body();
    }
}
