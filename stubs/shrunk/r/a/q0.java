// Shrunk name of kotlinx.coroutines.Dispatchers: a() is Main.
package r.a;

import kotlinx.coroutines.Dispatchers;

public final class q0 {
    public static z.n.a a() {
        return new z.n.a(Dispatchers.getMain());
    }
}
