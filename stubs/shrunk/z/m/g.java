// Shrunk name of kotlin.collections.CollectionsKt.
package z.m;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class g {
    /** joinToString with Kotlin's default-argument mask. */
    public static String a(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                           int limit, CharSequence truncated, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }
}
