// Shrunk name of kotlin.Lazy.
package z;

public interface d_2<T> extends kotlin.Lazy<T> {
}
