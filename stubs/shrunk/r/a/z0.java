// Shrunk name of kotlinx.coroutines.GlobalScope: g is its INSTANCE.
package r.a;

import kotlinx.coroutines.GlobalScope;

public final class z0 {
    public static final GlobalScope g = GlobalScope.INSTANCE;
}
