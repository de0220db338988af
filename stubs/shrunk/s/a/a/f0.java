package s.a.a;

/** Shrunk name of org.kodein.di.TypeReference: empty subclasses name their type in the superclass argument. */
public abstract class f0<T> extends org.kodein.di.TypeReference<T> {
}
