package s.a.a.p0;

/** Shrunk name of org.kodein.di.bindings.Scope. */
public interface s_2<C> extends org.kodein.di.bindings.Scope<C> {
}
