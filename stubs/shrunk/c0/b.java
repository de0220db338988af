// Shrunk name of retrofit2.Call: holds the real call; a(callback) is enqueue.
package c0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class b<T> {
    public final Call<T> call;

    public b(Call<T> call) {
        this.call = call;
    }

    public void a(d_2<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> ignored, Response<T> response) {
                callback.a(b.this, new c0_2<>(response));
            }

            @Override
            public void onFailure(Call<T> ignored, Throwable failure) {
                callback.a(b.this, failure);
            }
        });
    }
}
