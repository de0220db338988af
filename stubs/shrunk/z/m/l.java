package z.m;

/** Shrunk name of kotlin.collections.IntIterator: a() is nextInt(). */
public abstract class l extends kotlin.collections.IntIterator {
    public abstract int a();

    @Override
    public final int nextInt() {
        return a();
    }
}
