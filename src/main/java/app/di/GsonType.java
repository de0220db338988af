package app.di;

/**
 * Empty subclass keeps Gson as the runtime-readable superclass argument.
 */
public final class GsonType extends s.a.a.f0<com.google.gson.Gson> {
}
