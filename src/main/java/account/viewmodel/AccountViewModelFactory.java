/*
 * Builds an AccountViewModel around the factory's repository and ignores modelClass, so asking for
 * any other ViewModel type fails the unchecked cast at the caller.
 */
package account.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calterex.sysavio.data.repository.GpsRepository;

public final class AccountViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final GpsRepository gpsRepository;

    public AccountViewModelFactory(GpsRepository gpsRepository) {
        this.gpsRepository = gpsRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new AccountViewModel(this.gpsRepository);
    }
}
