// Shrunk name of kotlin.reflect.KProperty.
package z.r;

public interface e<V> extends kotlin.reflect.KProperty<V> {
}
