// Shrunk name of org.kodein.di.KodeinContext.
package s.a.a;

public interface u_2<C> extends org.kodein.di.KodeinContext<C> {
}
