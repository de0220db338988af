// Shrunk name of kotlin.ranges.IntProgression: iterates through the real progression.
package z.q;

import java.util.Iterator;

import kotlin.ranges.IntProgression;

public class a implements Iterable<Integer> {
    public final IntProgression progression;

    public a(IntProgression progression) {
        this.progression = progression;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new b(progression.iterator());
    }
}
