/*
 * Each invoke starts nothing: it creates a new Deferred in GlobalScope with CoroutineStart.LAZY
 * and a LazyDeferredBlock body built from this builder, so the body runs only when that Deferred
 * is started or awaited.
 */
package app.delegates;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class LazyDeferredBuilder extends z.p.c.j implements Function0 {
    public final Function2 $block;

    @Override
    public Object invoke() {
        LazyDeferredBlock block = new LazyDeferredBlock(this, null);
        return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, block);
    }

    public LazyDeferredBuilder(Function2 $block) {
        super(0);
        this.$block = $block;
    }
}
