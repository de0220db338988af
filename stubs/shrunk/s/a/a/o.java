// Shrunk name of the lambda inside Kodein.lazy: builds Kodein(allowSilentOverride, init), init getting the builder as
// n.e.
package s.a.a;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.kodein.di.Kodein;

public final class o implements Function0<Kodein> {
    private final boolean allowSilentOverride;
    private final Function1<Object, ?> init;

    public o(boolean allowSilentOverride, Function1 init) {
        this.allowSilentOverride = allowSilentOverride;
        this.init = init;
    }

    @Override
    public Kodein invoke() {
        return Kodein.Companion.invoke(allowSilentOverride, builder -> {
            init.invoke(new n.e(builder));
            return kotlin.Unit.INSTANCE;
        });
    }
}
