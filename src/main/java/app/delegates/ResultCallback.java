/*
 * Callback contract with a success carrying a result, an error carrying a message, and a separate
 * done signal.
 */
package app.delegates;

public interface ResultCallback {
    void onSuccess(Object result);

    void onError(String error);

    void onDone();
}
