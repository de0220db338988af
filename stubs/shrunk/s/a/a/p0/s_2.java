// Shrunk name of org.kodein.di.bindings.Scope.
package s.a.a.p0;

public interface s_2<C> extends org.kodein.di.bindings.Scope<C> {
}
