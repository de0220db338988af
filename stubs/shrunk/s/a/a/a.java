// Shrunk name of org.kodein.di.TypesKt (generic(), javaType).
package s.a.a;

import java.lang.reflect.Type;

import org.kodein.di.TypeReference;
import org.kodein.di.TypesKt;

public final class a {
    public static <T> h0<T> a(TypeReference<T> reference) {
        // The token comes back wrapped in h0.
        return new h0<>(TypesKt.TT(reference));
    }

    public static Type b(Type type) {
        return TypesKt.getJavaType(type);
    }
}
