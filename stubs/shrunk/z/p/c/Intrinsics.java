// Second spelling of i (kotlin.jvm.internal.Intrinsics).
package z.p.c;

public final class Intrinsics extends i {
}
