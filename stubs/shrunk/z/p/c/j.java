package z.p.c;

/** Shrunk name of kotlin.jvm.internal.Lambda. */
public abstract class j<R> extends kotlin.jvm.internal.Lambda<R> {
    protected j(int arity) {
        super(arity);
    }
}
