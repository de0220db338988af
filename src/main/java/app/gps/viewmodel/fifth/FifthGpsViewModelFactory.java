/*
 * Builds FifthGpsViewModel instances that all share the repository passed to the factory.
 */
package app.gps.viewmodel.fifth;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calterex.sysavio.data.repository.GpsRepository;

public final class FifthGpsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final GpsRepository gpsRepository;

    public FifthGpsViewModelFactory(GpsRepository gpsRepository) {
        super();
        this.gpsRepository = gpsRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is not checked: every call returns a new FifthGpsViewModel cast to
        // T, so callers must request that class.
        return (T) new FifthGpsViewModel(gpsRepository);
    }
}
