// Shrunk name of org.kodein.di.Kodein, with its builder types.
package s.a.a;

import kotlin.jvm.functions.Function1;
import org.kodein.di.Kodein;
import org.kodein.di.KodeinContainer;
import org.kodein.di.TypeToken;

public interface n extends Kodein {
    /** Kodein.Builder. */
    interface a {
        /** Kodein.Builder.TypeBinder: a(binding) is with(binding). */
        final class b<T> {
            private final Kodein.Builder.TypeBinder<T> binder;

            public b(Kodein.Builder.TypeBinder<T> binder) {
                this.binder = binder;
            }

            public void a(s.a.a.p0.i binding) {
                binder.with(binding.binding());
            }
        }
    }

    /** Kodein.Key(contextType, argType, type, tag). */
    final class d_2<C, A, T> {
        final Kodein.Key<C, A, T> key;

        public d_2(h0<? super C> contextType, h0<? super A> argType, h0<? extends T> type, Object tag) {
            this.key = new Kodein.Key<>(contextType, argType, type, tag);
        }
    }

    /** Kodein.MainBuilder, handed to the init of {@link s.a.a.o} in this form. */
    final class e {
        private final Kodein.MainBuilder builder;
        /** containerBuilder */
        public final ContainerBuilder e;
        /** moduleName: null, as the main builder's own bindings come from no module. */
        public final String b = null;

        public e(Kodein.MainBuilder builder) {
            this.builder = builder;
            this.e = new ContainerBuilder(builder.getContainerBuilder());
        }

        /** getScope */
        public s.a.a.p0.s_2<Object> a() {
            // Each call returns a new object that forwards getRegistry to the builder's scope
            // rather than the scope object itself, so identity checks against that scope fail.
            return builder.getScope()::getRegistry;
        }

        /** getContextType */
        public h0<Object> b() {
            return new h0<>(builder.getContextType());
        }

        /** import (a Java keyword, so through importAll) */
        public void a(f module, boolean allowOverride) {
            builder.importAll(new Kodein.Module[] {module.module}, allowOverride);
        }

        /** Bind(type, tag, overrides) */
        public <T> a.b<T> a(TypeToken<? extends T> type, Object tag, Boolean overrides) {
            return new a.b<>(builder.Bind(type, tag, overrides));
        }
    }

    /** KodeinContainer.Builder: a(key, binding, fromModule, overrides) is bind. */
    final class ContainerBuilder {
        private final KodeinContainer.Builder builder;

        ContainerBuilder(KodeinContainer.Builder builder) {
            this.builder = builder;
        }

        @SuppressWarnings("unchecked")
        public void a(d_2 key, s.a.a.p0.i binding, String fromModule, Boolean overrides) {
            builder.bind(key.key, binding.binding(), fromModule, overrides);
        }
    }

    /** Kodein.Module(name, allowSilentOverride, prefix, init) through its defaults constructor: mask bit 2 defaults allowSilentOverride, bit 4 prefix. */
    final class f {
        final Kodein.Module module;

        public f(String name, boolean allowSilentOverride, String prefix, Function1 init, int mask) {
            this.module = new Kodein.Module(name, (mask & 2) == 0 && allowSilentOverride, (mask & 4) == 0 ? prefix : "", init);
        }
    }
}
