// Shrunk name of org.kodein.di.Contexes: c is AnyKodeinContext.
package s.a.a;

import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinContext;
import org.kodein.di.TypeToken;

public final class b {
    public static final u_2<Object> c = new u_2<Object>() {
        private final KodeinContext<Object> context = KodeinAwareKt.getAnyKodeinContext();

        @Override
        public TypeToken<? super Object> getType() {
            return context.getType();
        }

        @Override
        public Object getValue() {
            return context.getValue();
        }
    };
}
