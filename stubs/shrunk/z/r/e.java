package z.r;

/** Shrunk name of kotlin.reflect.KProperty. */
public interface e<V> extends kotlin.reflect.KProperty<V> {
}
