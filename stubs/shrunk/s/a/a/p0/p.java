// Shrunk name of org.kodein.di.bindings.Provider; the creator gets a k.
package s.a.a.p0;

import kotlin.jvm.functions.Function1;
import org.kodein.di.bindings.NoArgBindingKodein;
import org.kodein.di.bindings.Provider;

import s.a.a.h0;

public final class p<C, T> extends i<C, kotlin.Unit, T> {
    @SuppressWarnings("unchecked")
    public p(h0 contextType, h0 createdType, Function1 creator) {
        // The creator gets a k wrapping the real receiver, not that receiver itself.
        super(new Provider<C, T>(contextType, createdType,
                receiver -> (T) creator.invoke(new k((NoArgBindingKodein<?>) receiver))));
    }
}
