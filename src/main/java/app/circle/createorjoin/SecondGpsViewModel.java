/*
 * Keeps the GPS repository given at construction in a final field, with no further state or
 * behaviour.
 */
package app.circle.createorjoin;

import androidx.lifecycle.ViewModel;

import com.calterex.sysavio.data.repository.GpsRepository;

public final class SecondGpsViewModel extends ViewModel {
    public final GpsRepository gpsRepository;

    public SecondGpsViewModel(GpsRepository gpsRepository) {
        super();
        this.gpsRepository = gpsRepository;
    }
}
