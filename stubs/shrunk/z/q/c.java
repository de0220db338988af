// Shrunk name of kotlin.ranges.IntRange (first..last).
package z.q;

import kotlin.ranges.IntRange;

public final class c extends a {
    public c(int first, int last) {
        super(new IntRange(first, last));
    }
}
