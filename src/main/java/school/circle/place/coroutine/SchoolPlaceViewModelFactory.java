/*
 * Creates SchoolPlaceViewModel instances for a view model provider, giving each one the repository
 * passed to the constructor, which must not be null.
 */
package school.circle.place.coroutine;

import com.calterex.sysavio.data.repository.GpsRepository;

import androidx.lifecycle.ViewModel;
import v.q.ViewModelProvider;

import z.p.c.Intrinsics;

public final class SchoolPlaceViewModelFactory extends ViewModelProvider.d_2 {

    public final GpsRepository gpsRepository;

    public SchoolPlaceViewModelFactory(GpsRepository gpsRepository) {
        super();
        if (gpsRepository == null) {
            Intrinsics.a("gpsRepository");
            throw null;
        }
        this.gpsRepository = gpsRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == null) {
            Intrinsics.a("modelClass");
            throw null;
        }
        // Each call builds a new model; modelClass is checked only for null.
        return (T) new SchoolPlaceViewModel(gpsRepository);
    }

}
