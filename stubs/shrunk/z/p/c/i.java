// Shrunk name of kotlin.jvm.internal.Intrinsics.
package z.p.c;

import kotlin.jvm.internal.Intrinsics;

public class i {
    /** throwParameterIsNullException: a non-null parameter was null. */
    public static void a(String name) {
        Intrinsics.checkNotNullParameter(null, name);
    }

    public static void b(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void a() {
        Intrinsics.throwNpe();
    }
}
