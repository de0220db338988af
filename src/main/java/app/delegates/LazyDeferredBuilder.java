package app.delegates;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import z.p.b.p;

/**
 * Each invoke builds and returns a new coroutine wrapping $block; nothing is shared between calls.
 */
public final class LazyDeferredBuilder extends z.p.c.j implements z.p.b.a {
    public final p $block;

    @Override
    public Object invoke() {
        LazyDeferredBlock block = new LazyDeferredBlock(this, null);
        return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, block);
    }

    public LazyDeferredBuilder(p $block) {
        super(0);
        this.$block = $block;
    }
}
