// Shrunk name of kotlinx.coroutines.CancellableContinuation: a(result) is resumeWith(result).
package r.a;

public interface p<T> extends kotlinx.coroutines.CancellableContinuation<T> {
    default void a(Object result) {
        resumeWith(result);
    }
}
