package z.p.c;

/** Second spelling of {@link i} (kotlin.jvm.internal.Intrinsics). */
public final class Intrinsics extends i {
}
