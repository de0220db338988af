/*
 * Builds SecondGpsViewModel instances that all share the repository passed to the factory.
 */
package app.circle.createorjoin;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calterex.sysavio.data.repository.GpsRepository;

public final class SecondGpsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final GpsRepository gpsRepository;

    public SecondGpsViewModelFactory(GpsRepository gpsRepository) {
        super();
        this.gpsRepository = gpsRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is not checked: every call returns a new SecondGpsViewModel cast to
        // T, so callers must request that class.
        return (T) new SecondGpsViewModel(gpsRepository);
    }
}
