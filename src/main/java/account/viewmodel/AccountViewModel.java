/*
 * Holds the account screen's repository, plus a preference store and result callback that stay
 * null until other code assigns them.
 */
package account.viewmodel;

import androidx.lifecycle.ViewModel;

import app.delegates.PreferenceStore;
import app.delegates.ResultCallback;

import com.calterex.sysavio.data.repository.GpsRepository;

public final class AccountViewModel extends ViewModel {
    public PreferenceStore prefsHelper;
    public ResultCallback callback;
    public final GpsRepository gpsRepository;

    public AccountViewModel(GpsRepository gpsRepository) {
        this.gpsRepository = gpsRepository;
    }
}
