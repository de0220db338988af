/*
 * ViewModel that keeps the GpsRepository it is given; a null repository makes the constructor call
 * i.a and throw a NullPointerException.
 */
package app.gps.viewmodel;

import androidx.lifecycle.ViewModel;

import com.calterex.sysavio.data.repository.GpsRepository;

import z.p.c.i;

public final class GpsViewModel extends ViewModel {
    public final GpsRepository gpsRepository;

    public GpsViewModel(GpsRepository gpsRepository) {
        if (gpsRepository != null) {
            this.gpsRepository = gpsRepository;
        } else {
            i.a("gpsRepository");
            throw null;
        }
    }
}
