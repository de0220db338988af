// Shrunk name of kotlin.ranges.IntProgressionIterator: field h is hasNext, kept current after each a().
package z.q;

import kotlin.collections.IntIterator;

public final class b extends z.m.l {
    private final IntIterator iterator;
    public boolean h;

    public b(IntIterator iterator) {
        this.iterator = iterator;
        this.h = iterator.hasNext();
    }

    @Override
    public boolean hasNext() {
        return h;
    }

    @Override
    public int a() {
        int next = iterator.nextInt();
        h = iterator.hasNext();
        return next;
    }
}
