// Shrunk name under which Kodein's KodeinAwareKt.Instance (`by instance()`) was merged.
package a0.j0;

import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypeToken;

public final class d_2 {
    public static <T> s.a.a.x_2<T> a(KodeinAware thisRef, TypeToken<? extends T> type, Object tag) {
        return new s.a.a.x_2<>(KodeinAwareKt.Instance(thisRef, type, tag));
    }
}
