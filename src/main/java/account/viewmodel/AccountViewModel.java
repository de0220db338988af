package account.viewmodel;

import androidx.lifecycle.ViewModel;

import app.sysavio.core.util.PrefsHelper;

import com.calterex.sysavio.data.repository.GpsRepository;

/**
 * Holds the repository passed in by its factory. prefsHelper is not set here.
 */
public final class AccountViewModel extends ViewModel {
    public PrefsHelper prefsHelper;
    public final GpsRepository gpsRepository;

    public AccountViewModel(GpsRepository gpsRepository) {
        this.gpsRepository = gpsRepository;
    }
}
