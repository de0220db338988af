package app.delegates;

import r.a.e0;
import r.a.k0;
import r.a.n1;
import r.a.y_2;
import r.a.z0;

import z.p.b.p;

/**
 * Each invoke builds and returns a new coroutine wrapping $block; nothing is shared between calls.
 */
public final class LazyDeferredBuilder extends z.p.c.j implements z.p.b.a {
    public final p $block;

    @Override
    public Object invoke() {
        z0 scope = z0.g;
        e0 start = e0.LAZY;
        LazyDeferredBlock block = new LazyDeferredBlock(this, null);
        z.n.h context = z.n.h.g;
        z.n.f newContext = y_2.a(scope, context);
        r.a.b coroutine;
        // start is fixed to LAZY just above, so only this branch ever runs.
        if (start == e0.LAZY) {
            coroutine = new n1<>(newContext, block);
        } else {
            coroutine = new k0(newContext, true);
        }
        coroutine.a(start, coroutine, block);
        return coroutine;
    }

    public LazyDeferredBuilder(p $block) {
        super(0);
        this.$block = $block;
    }
}
