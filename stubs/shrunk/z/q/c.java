package z.q;

import kotlin.ranges.IntRange;

/** Shrunk name of kotlin.ranges.IntRange (first..last). */
public final class c extends a {
    public c(int first, int last) {
        super(new IntRange(first, last));
    }
}
