// Shrunk name of kotlinx.coroutines.Job.
package r.a;

public interface g1 extends kotlinx.coroutines.Job {
}
