// Shrunk name of org.kodein.di.KodeinProperty: a(receiver, property) is provideDelegate.
package s.a.a;

import kotlin.Lazy;
import kotlin.reflect.KProperty;
import org.kodein.di.KodeinProperty;

public final class x_2<T> {
    private final KodeinProperty<T> property;

    public x_2(KodeinProperty<T> property) {
        this.property = property;
    }

    public z.d_2<T> a(Object receiver, KProperty<?> prop) {
        Lazy<T> lazy = property.provideDelegate(receiver, (KProperty) prop);
        return new z.d_2<T>() {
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
