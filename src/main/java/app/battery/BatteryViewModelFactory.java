/*
 * Builds a BatteryViewModel around the factory's repository and ignores modelClass, so asking for
 * any other ViewModel type fails the unchecked cast at the caller.
 */
package app.battery;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calterex.sysavio.data.repository.GpsRepository;

public final class BatteryViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final GpsRepository gpsRepository;

    public BatteryViewModelFactory(GpsRepository gpsRepository) {
        this.gpsRepository = gpsRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new BatteryViewModel(this.gpsRepository);
    }
}
