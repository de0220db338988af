// Second spelling of j (kotlin.jvm.internal.Lambda).
package z.p.c;

public abstract class Lambda<R> extends j<R> {
    protected Lambda(int arity) {
        super(arity);
    }
}
