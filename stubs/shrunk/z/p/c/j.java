// Shrunk name of kotlin.jvm.internal.Lambda.
package z.p.c;

public abstract class j<R> extends kotlin.jvm.internal.Lambda<R> {
    protected j(int arity) {
        super(arity);
    }
}
