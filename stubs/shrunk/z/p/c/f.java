// Shrunk name of kotlin.jvm.internal.DefaultConstructorMarker: a parameter type only, always passed null.
package z.p.c;

public final class f {
    private f() {
    }
}
