// Shrunk name of org.kodein.di.bindings.NoArgSimpleBindingKodein, the receiver of singleton creators.
package s.a.a.p0;

import org.kodein.di.TypeToken;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;

public class n implements s.a.a.i {
    public final NoArgSimpleBindingKodein<?> kodein;

    public n(NoArgSimpleBindingKodein<?> kodein) {
        this.kodein = kodein;
    }

    @Override
    public s.a.a.i b() {
        return this;
    }

    @Override
    public <T> T a(TypeToken<T> type, Object tag) {
        return kodein.Instance(type, tag);
    }
}
