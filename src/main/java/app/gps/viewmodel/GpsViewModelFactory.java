/*
 * Factory that ViewModelProvider calls to build GpsViewModel; every model it creates receives the
 * same GpsRepository passed to this constructor.
 */
package app.gps.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calterex.sysavio.data.repository.GpsRepository;

import z.p.c.i;

public final class GpsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final GpsRepository gpsRepository;

    public GpsViewModelFactory(GpsRepository gpsRepository) {
        if (gpsRepository != null) {
            this.gpsRepository = gpsRepository;
        } else {
            i.a("gpsRepository");
            throw null;
        }
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass != null) {
            // The requested class is never inspected, so any non-null modelClass yields a
            // GpsViewModel cast unchecked to T.
            return (T) new GpsViewModel(this.gpsRepository);
        }
        i.a("modelClass");
        throw null;
    }
}
