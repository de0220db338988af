package app.places.add.location;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calterex.sysavio.data.repository.GpsRepository;

import z.p.c.i;

/**
 * Factory that ViewModelProvider calls to build AddPlaceViewModel; every model it creates receives
 * the single GpsRepository passed to this constructor.
 */
public final class AddPlaceViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final GpsRepository gpsRepository;

    public AddPlaceViewModelFactory(GpsRepository gpsRepository) {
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
            // Which class was asked for makes no difference: any non-null modelClass gets an
            // AddPlaceViewModel, cast unchecked to T.
            return (T) new AddPlaceViewModel(this.gpsRepository);
        }
        i.a("modelClass");
        throw null;
    }
}
