// Shrunk name of retrofit2.Callback: a(call, response) is onResponse, a(call, failure) onFailure.
package c0;

public interface d_2<T> {
    void a(b<T> call, c0_2<T> response);

    void a(b<T> call, Throwable failure);
}
