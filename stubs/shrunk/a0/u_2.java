package a0;

/** Shrunk name of okhttp3.Interceptor. */
public interface u_2 extends okhttp3.Interceptor {
}
