package app.di;

/**
 * Empty subclass keeps d.f.d.j as the runtime-readable superclass argument.
 */
public final class GsonType extends s.a.a.f0<d.f.d.j> {
}
