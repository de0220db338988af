package z.n;

/** Shrunk name of kotlin.coroutines.CoroutineContext. */
public interface f extends kotlin.coroutines.CoroutineContext {
}
