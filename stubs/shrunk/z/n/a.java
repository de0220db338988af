// Shrunk name of a coroutine context element (Dispatchers.Main here): hands every call on to the real context.
package z.n;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class a implements f {
    public final CoroutineContext context;

    public a(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public a plus(CoroutineContext other) {
        return new a(context.plus(other));
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return context.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return context.minusKey(key);
    }
}
