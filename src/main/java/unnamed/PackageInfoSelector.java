/*
 * Maps a receiver to one of three package values, picked by the mode fixed at construction. It
 * casts the argument to k, passes it to the provider's b, and reads a package getter on what b
 * returns. The provider stays an Object and is cast to n0 on every invoke, so a provider of the
 * wrong type only fails then.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import s.a.a.o0.n0;
import s.a.a.p0.k;

// Provides a package property of the resolved context, chosen by mode.
public final class PackageInfoSelector extends Lambda implements Function1 {
    /**
     * 0 returns the package code path, 1 the package name and 2 the package resource path; other
     * values make invoke throw a NullPointerException.
     */
    public final int mode;
    public final Object provider;

    public PackageInfoSelector(int mode, Object provider) {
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
                    return ((n0) provider).b(receiver0).getPackageCodePath();
                }
                // Runs only for a null receiver: the Kotlin check raises an exception naming
                // "$receiver", so the throw null after it never executes.
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            case 1:
                k receiver1 = (k) c;
                if (receiver1 != null) {
                    return ((n0) provider).b(receiver1).getPackageName();
                }
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            case 2:
                k receiver2 = (k) c;
                if (receiver2 != null) {
                    return ((n0) provider).b(receiver2).getPackageResourcePath();
                }
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            default:
                throw null;
        }
    }
}
