/*
 * Forwards both arguments unchanged to the block held by the LazyDeferredBuilder it was built
 * with, and returns that block's result; each invoke runs the block again.
 */
package app.delegates;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body LazyDeferredBuilder starts: runs the builder's block in the coroutine's scope.
 */
final class LazyDeferredBlock implements Function2<Object, Object, Object> {
    private final LazyDeferredBuilder builder;

    /**
     * The completion argument is not stored; only the builder reference is kept.
     */
    LazyDeferredBlock(LazyDeferredBuilder builder, Continuation<?> completion) {
        this.builder = builder;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return builder.$block.invoke(scope, continuation);
    }
}
