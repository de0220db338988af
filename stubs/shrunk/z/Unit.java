package z;

/** Second spelling of {@link l} (kotlin.Unit). */
public final class Unit extends l {
}
