// Shrunk name of kotlin.jvm.functions.Function2.
package z.p.b;

public interface p<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
