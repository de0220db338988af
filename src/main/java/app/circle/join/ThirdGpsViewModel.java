/*
 * Keeps the GPS repository given at construction in a final field and adds nothing else.
 */
package app.circle.join;

import androidx.lifecycle.ViewModel;

import com.calterex.sysavio.data.repository.GpsRepository;

public final class ThirdGpsViewModel extends ViewModel {
    public final GpsRepository gpsRepository;

    public ThirdGpsViewModel(GpsRepository gpsRepository) {
        super();
        this.gpsRepository = gpsRepository;
    }
}
