/*
 * Returns a new SettingsViewModelFactory built from what receiver.b().a yields for a wrapped
 * GpsRepositoryType12, after casting the argument to s.a.a.p0.k.
 */
package app.di;

import app.settings.SettingsViewModelFactory;

public final class SettingsFactory extends z.p.c.j implements z.p.b.l {
    public static final SettingsFactory INSTANCE = new SettingsFactory();

    public SettingsFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        s.a.a.i receiver = (s.a.a.p0.k) o;
        if (receiver != null) {
            return new SettingsViewModelFactory(receiver.b().a(s.a.a.a.a(new GpsRepositoryType12()), null));
        }
        // On a null argument, z.p.c.i.a("$receiver") runs and then throw null.
        z.p.c.i.a("$receiver");
        throw null;
    }
}
