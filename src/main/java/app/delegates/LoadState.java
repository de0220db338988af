/*
 * Three load states: finished, in progress, or failed.
 */
package app.delegates;

public enum LoadState {
    DONE,
    LOADING,
    ERROR
}
