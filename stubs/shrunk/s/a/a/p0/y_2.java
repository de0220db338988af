// Shrunk name of org.kodein.di.bindings.Singleton (synchronized, as singleton{} makes it); the creator gets an n.
package s.a.a.p0;

import kotlin.jvm.functions.Function1;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;
import org.kodein.di.bindings.RefMaker;
import org.kodein.di.bindings.Singleton;

import s.a.a.h0;

public final class y_2<C, T> extends i<C, kotlin.Unit, T> {
    @SuppressWarnings("unchecked")
    public y_2(s_2<C> scope, h0 contextType, h0 createdType, Object refMaker, Function1 creator) {
        super(new Singleton<C, T>(scope, contextType, createdType, (RefMaker) refMaker, true,
                receiver -> (T) creator.invoke(new n((NoArgSimpleBindingKodein<?>) receiver))));
    }
}
