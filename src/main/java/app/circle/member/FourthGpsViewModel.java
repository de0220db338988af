/*
 * Keeps the GPS repository given at construction in a final field and adds no other state or
 * behaviour.
 */
package app.circle.member;

import androidx.lifecycle.ViewModel;

import com.calterex.sysavio.data.repository.GpsRepository;

public final class FourthGpsViewModel extends ViewModel {
    public final GpsRepository gpsRepository;

    public FourthGpsViewModel(GpsRepository gpsRepository) {
        super();
        this.gpsRepository = gpsRepository;
    }
}
