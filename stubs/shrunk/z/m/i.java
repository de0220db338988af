// Shrunk name of kotlin.collections.EmptyList: g is the empty list.
package z.m;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class i {
    public static final List g = CollectionsKt.emptyList();
}
