package s.a.a;

import org.kodein.di.Kodein;
import org.kodein.di.TypeToken;

/** Shrunk name of org.kodein.di.Kodein, with its builder types. */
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

    /** Kodein.MainBuilder, handed to the init of {@link s.a.a.o} in this form. */
    final class e {
        private final Kodein.MainBuilder builder;

        public e(Kodein.MainBuilder builder) {
            this.builder = builder;
        }

        /** getScope */
        public s.a.a.p0.s_2<Object> a() {
            return builder.getScope()::getRegistry;
        }

        /** getContextType */
        public h0<Object> b() {
            return new h0<>(builder.getContextType());
        }

        /** import (a Java keyword, so through importAll) */
        public void a(Kodein.Module module, boolean allowOverride) {
            builder.importAll(new Kodein.Module[] {module}, allowOverride);
        }

        /** Bind(type, tag, overrides) */
        public <T> a.b<T> a(TypeToken<? extends T> type, Object tag, Boolean overrides) {
            return new a.b<>(builder.Bind(type, tag, overrides));
        }
    }
}
