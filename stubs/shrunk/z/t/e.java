// Shrunk name of kotlin.text.StringsKt; masks are Kotlin's default-argument masks.
package z.t;

import java.util.List;

import kotlin.text.StringsKt;

public final class e {
    public static List<String> a(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    public static int b(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.lastIndexOf(text, string, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex,
                (mask & 4) == 0 && ignoreCase);
    }
}
