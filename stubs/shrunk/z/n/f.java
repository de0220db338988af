// Shrunk name of kotlin.coroutines.CoroutineContext.
package z.n;

public interface f extends kotlin.coroutines.CoroutineContext {
}
