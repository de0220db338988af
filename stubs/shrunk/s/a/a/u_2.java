package s.a.a;

/** Shrunk name of org.kodein.di.KodeinContext. */
public interface u_2<C> extends org.kodein.di.KodeinContext<C> {
}
