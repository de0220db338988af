// Shrunk name of org.kodein.di.bindings.NoArgBindingKodein, the receiver of provider creators.
package s.a.a.p0;

import org.kodein.di.bindings.NoArgBindingKodein;

public final class k extends n {
    public k(NoArgBindingKodein<?> kodein) {
        super(kodein);
    }
}
