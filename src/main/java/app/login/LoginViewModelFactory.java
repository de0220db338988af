/*
 * Supplies LoginViewModel instances to ViewModelProvider, handing each one the repository given at
 * construction.
 */
package app.login;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calterex.sysavio.data.repository.GpsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final GpsRepository gpsRepository;

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkParameterIsNotNull(cls, "modelClass");
        // Whatever class is requested, a new LoginViewModel is returned, so the cast holds only
        // when LoginViewModel is asked for.
        return (T) new LoginViewModel(this.gpsRepository);
    }

    public LoginViewModelFactory(GpsRepository gpsRepository) {
        Intrinsics.checkParameterIsNotNull(gpsRepository, "gpsRepository");
        this.gpsRepository = gpsRepository;
    }
}
