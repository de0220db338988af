// Shrunk name of kotlin.Lazy.
package z;

public interface d_2<T> extends kotlin.Lazy<T> {
    /** Gives a real Lazy under this name. */
    static <T> d_2<T> of(kotlin.Lazy<T> lazy) {
        return new d_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
