// Shrunk name of okhttp3.Interceptor.
package a0;

public interface u_2 extends okhttp3.Interceptor {
}
