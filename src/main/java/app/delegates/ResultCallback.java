package app.delegates;

/**
 * Receives either a result object or an error message, plus onDone.
 */
public interface ResultCallback {
    void onSuccess(Object result);

    void onError(String error);

    void onDone();

    /** The name the coroutines report errors under; same as onError. */
    default void onError2(String error) {
        onError(error);
    }
}
