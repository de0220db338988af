package app.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calterex.sysavio.data.repository.GpsRepository;

import z.p.c.i;

/**
 * Factory that ViewModelProvider calls to build SettingsViewModel; every model it creates receives
 * the single GpsRepository passed to this constructor.
 */
public final class SettingsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final GpsRepository gpsRepository;

    public SettingsViewModelFactory(GpsRepository gpsRepository) {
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
            // The requested class is not checked: any non-null modelClass gets a
            // SettingsViewModel, cast unchecked to T.
            return (T) new SettingsViewModel(this.gpsRepository);
        }
        i.a("modelClass");
        throw null;
    }
}
