// Shrunk name of retrofit2.Utils: a(value, message) is checkNotNull.
package c0;

import java.util.Objects;

public final class h0 {
    public static <T> T a(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
