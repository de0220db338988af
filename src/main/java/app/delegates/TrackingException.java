/*
 * Checked Exception subtype that adds no fields or constructors.
 */
package app.delegates;

public final class TrackingException extends Exception {
}
