package z.p.c;

/** Second spelling of {@link j} (kotlin.jvm.internal.Lambda). */
public abstract class Lambda<R> extends j<R> {
    protected Lambda(int arity) {
        super(arity);
    }
}
