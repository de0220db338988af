// Shrunk name of org.kodein.di.KodeinProperty: a(receiver, property) is provideDelegate.
package s.a.a;

import kotlin.reflect.KProperty;
import org.kodein.di.KodeinProperty;

public final class x_2<T> {
    private final KodeinProperty<T> property;

    public x_2(KodeinProperty<T> property) {
        this.property = property;
    }

    public z.d_2<T> a(Object receiver, KProperty<?> prop) {
        return z.d_2.of(property.provideDelegate(receiver, (KProperty) prop));
    }
}
