// Shrunk name of kotlin.collections.IntIterator: a() is nextInt().
package z.m;

public abstract class l extends kotlin.collections.IntIterator {
    public abstract int a();

    @Override
    public final int nextInt() {
        return a();
    }
}
