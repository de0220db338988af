// Shrunk name of kotlinx.coroutines.JobImpl (what Job(parent) returns).
package r.a;

public final class w1 extends kotlinx.coroutines.JobImpl implements g1 {
    public w1(kotlinx.coroutines.Job parent) {
        super(parent);
    }
}
