package app.di;

/**
 * Empty subclass keeps d.f.a.a.h.c as the superclass type argument.
 */
public final class HttpClientType extends s.a.a.f0<d.f.a.a.h.c> {
}
