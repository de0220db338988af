// Shrunk name of org.kodein.di.TypeReference: empty subclasses name their type in the superclass argument.
package s.a.a;

public abstract class f0<T> extends org.kodein.di.TypeReference<T> {
}
