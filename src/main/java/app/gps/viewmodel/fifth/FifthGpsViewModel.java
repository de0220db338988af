/*
 * Keeps the GPS repository given at construction in a final field and adds no other state or
 * behaviour.
 */
package app.gps.viewmodel.fifth;

import androidx.lifecycle.ViewModel;

import com.calterex.sysavio.data.repository.GpsRepository;

public final class FifthGpsViewModel extends ViewModel {
    public final GpsRepository gpsRepository;

    public FifthGpsViewModel(GpsRepository gpsRepository) {
        super();
        this.gpsRepository = gpsRepository;
    }
}
