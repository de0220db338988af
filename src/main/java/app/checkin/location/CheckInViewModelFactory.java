/*
 * Builds CheckInViewModel instances that all share the repository passed to the factory.
 */
package app.checkin.location;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calterex.sysavio.data.repository.GpsRepository;

public final class CheckInViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final GpsRepository gpsRepository;

    public CheckInViewModelFactory(GpsRepository gpsRepository) {
        super();
        this.gpsRepository = gpsRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is not checked: every call returns a new CheckInViewModel cast to T,
        // so callers must request that class.
        return (T) new CheckInViewModel(gpsRepository);
    }
}
