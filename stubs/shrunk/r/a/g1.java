package r.a;

import java.util.concurrent.CancellationException;

/** Shrunk name of kotlinx.coroutines.Job: a(cause) is cancel(cause). */
public interface g1 extends kotlinx.coroutines.Job {
    default void a(CancellationException cause) {
        cancel(cause);
    }
}
