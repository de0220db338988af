// Shrunk name of kotlin.jvm.internal.Reflection.
package z.p.c;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;

public final class r_2 {
    public static KClass a(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static KProperty1 a(o property) {
        return Reflection.property1(property);
    }
}
