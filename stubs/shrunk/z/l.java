package z;

/** Shrunk name of kotlin.Unit: {@link #a} is Unit.INSTANCE. */
public class l {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
