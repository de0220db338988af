package z.m;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Shrunk name of kotlin.collections.EmptyList: {@link #g} is the empty list. */
public final class i {
    public static final List g = CollectionsKt.emptyList();
}
