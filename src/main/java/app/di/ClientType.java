/*
 * Empty final subclass that fixes the s.a.a.f0 type argument to d.c.a.a.d_2.b.
 */
package app.di;

public final class ClientType extends s.a.a.f0<d.c.a.a.d_2.b> {
}
