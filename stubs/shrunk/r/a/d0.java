// Shrunk name of kotlinx.coroutines.CoroutineScope: c() is getCoroutineContext().
package r.a;

import kotlin.coroutines.CoroutineContext;

public interface d0 extends kotlinx.coroutines.CoroutineScope {
    z.n.f c();

    @Override
    default CoroutineContext getCoroutineContext() {
        z.n.f context = c();
        return context instanceof z.n.a ? ((z.n.a) context).context : context;
    }
}
