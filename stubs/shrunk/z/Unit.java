// Second spelling of l (kotlin.Unit).
package z;

public final class Unit extends l {
}
