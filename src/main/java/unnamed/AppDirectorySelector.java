/*
 * Maps a receiver to one of four directories, picked by the mode fixed at construction. It casts
 * the argument to k, passes it to the provider's b, and calls a directory getter on what b
 * returns. The provider is held as Object and cast to n0 on every call, so a provider of the wrong
 * type only fails when invoke runs.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import s.a.a.o0.n0;
import s.a.a.p0.k;

// Provides an app directory of the resolved context, chosen by mode.
public final class AppDirectorySelector extends Lambda implements Function1 {
    /**
     * 0 gives the cache directory, 1 the external cache, 2 the files directory and 3 the OBB
     * directory; any other value makes invoke throw a NullPointerException.
     */
    public final int mode;
    public final Object provider;

    public AppDirectorySelector(int mode, Object provider) {
        super(1);
        this.mode = mode;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object c) {
        switch (this.mode) {
            case 0:
                k receiver0 = (k) c;
                if (receiver0 != null) {
                    return ((n0) provider).b(receiver0).getCacheDir();
                }
                // Reached only for a null receiver: the Kotlin check raises an exception naming
                // "$receiver", so the throw after it never runs.
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            case 1:
                k receiver1 = (k) c;
                if (receiver1 != null) {
                    return ((n0) provider).b(receiver1).getExternalCacheDir();
                }
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            case 2:
                k receiver2 = (k) c;
                if (receiver2 != null) {
                    return ((n0) provider).b(receiver2).getFilesDir();
                }
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            case 3:
                k receiver3 = (k) c;
                if (receiver3 != null) {
                    return ((n0) provider).b(receiver3).getObbDir();
                }
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            default:
                throw null;
        }
    }
}
