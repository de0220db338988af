// Shrunk name of org.kodein.di.bindings.KodeinBinding: holds the real binding, which binding() hands to Kodein.
package s.a.a.p0;

import org.kodein.di.bindings.KodeinBinding;

import s.a.a.h0;

public class i<C, A, T> {
    private final KodeinBinding<C, A, T> binding;

    protected i(KodeinBinding<C, A, T> binding) {
        this.binding = binding;
    }

    public KodeinBinding<C, A, T> binding() {
        return binding;
    }

    /** getContextType */
    public h0 g() {
        return new h0<>(binding.getContextType());
    }

    /** getArgType */
    public h0 f() {
        return new h0<>(binding.getArgType());
    }

    /** getCreatedType */
    public h0 h() {
        return new h0<>(binding.getCreatedType());
    }
}
