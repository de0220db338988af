/*
 * Factory that hands its one GpsRepository to each GpsViewModel it builds; the constructor and a
 * both end in throw null on a null argument.
 */
package app.chat.actions;

import com.calterex.sysavio.data.repository.GpsRepository;

import v.q.k0;
import v.q.l0;

import z.p.c.i;

public final class GpsViewModelFactory extends l0.d_2 {
    public final GpsRepository repository;

    public GpsViewModelFactory(GpsRepository gpsRepository) {
        if (gpsRepository != null) {
            this.repository = gpsRepository;
            return;
        }
        i.a("gpsRepository");
        throw null;
    }

    @Override
    public <T extends k0> T a(Class<T> modelClass) {
        if (modelClass != null) {
            // The requested class is only checked for null, never inspected, so every call returns
            // a fresh GpsViewModel cast unchecked to T.
            return (T) new GpsViewModel(this.repository);
        }
        i.a("modelClass");
        throw null;
    }
}
