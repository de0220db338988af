/*
 * Supplies LocationSharingViewModel instances to ViewModelProvider, passing the repository given
 * to the factory into each new view model.
 */
package app.locationsharing;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calterex.sysavio.data.repository.GpsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSharingViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final GpsRepository gpsRepository;

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkParameterIsNotNull(cls, "modelClass");
        // The requested class is never checked and every call returns a new
        // LocationSharingViewModel, so the cast holds only when that class is the one asked for.
        return (T) new LocationSharingViewModel(this.gpsRepository);
    }

    public LocationSharingViewModelFactory(GpsRepository gpsRepository) {
        Intrinsics.checkParameterIsNotNull(gpsRepository, "gpsRepository");
        this.gpsRepository = gpsRepository;
    }
}
