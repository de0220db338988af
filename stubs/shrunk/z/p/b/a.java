// Shrunk name of kotlin.jvm.functions.Function0.
package z.p.b;

public interface a<R> extends kotlin.jvm.functions.Function0<R> {
}
