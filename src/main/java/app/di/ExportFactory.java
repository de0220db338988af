/*
 * Casts the argument to s.a.a.p0.k and hands the single value from receiver.b().a to
 * ForgotPasswordViewModelFactory's constructor, producing a distinct object on every call.
 */
package app.di;

import app.ui.forgot.ForgotPasswordViewModelFactory;

/**
 * The product is ForgotPasswordViewModelFactory, resolved through GpsRepositoryType11.
 */
public final class ExportFactory extends z.p.c.j implements z.p.b.l {
    public static final ExportFactory INSTANCE = new ExportFactory();

    public ExportFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        s.a.a.i receiver = (s.a.a.p0.k) o;
        if (receiver != null) {
            return new ForgotPasswordViewModelFactory(receiver.b().a(s.a.a.a.a(new GpsRepositoryType11()), null));
        }
        // Only a null argument gets here, and throw null then ends the call with a
        // NullPointerException.
        z.p.c.i.a("$receiver");
        throw null;
    }
}
