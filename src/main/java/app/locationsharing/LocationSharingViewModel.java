/*
 * Holds location-sharing screen state in a ViewModel: the repository handed in at construction, a
 * result callback slot, and a LiveData carrying the latest location status that observers such as
 * LocationStatusObserver react to.
 */
package app.locationsharing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calterex.sysavio.data.network.responses.LocationStatusResponse;
import com.calterex.sysavio.data.repository.GpsRepository;

import app.delegates.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSharingViewModel extends ViewModel {
    public final GpsRepository gpsRepository;
    public ResultCallback state;
    public final MutableLiveData<LocationStatusResponse> locationStatus;

    public LocationSharingViewModel(GpsRepository gpsRepository) {
        Intrinsics.checkParameterIsNotNull(gpsRepository, "gpsRepository");
        this.gpsRepository = gpsRepository;
        this.locationStatus = new MutableLiveData<>();
    }
}
