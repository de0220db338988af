// Shrunk name of kotlin.Unit: a is Unit.INSTANCE.
package z;

public class l {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
