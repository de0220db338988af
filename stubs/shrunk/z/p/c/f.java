package z.p.c;

/** Shrunk name of kotlin.jvm.internal.DefaultConstructorMarker: a parameter type only, always passed null. */
public final class f {
    private f() {
    }
}
