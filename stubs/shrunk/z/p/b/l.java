// Shrunk name of kotlin.jvm.functions.Function1: invoke is named b here.
package z.p.b;

public interface l<P, R> extends kotlin.jvm.functions.Function1<P, R> {
    R b(P p);

    @Override
    default R invoke(P p) {
        return b(p);
    }
}
