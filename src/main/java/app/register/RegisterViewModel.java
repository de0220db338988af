/*
 * ViewModel for registration that keeps the GpsRepository it is given; a null repository makes the
 * constructor call i.a and throw a NullPointerException.
 */
package app.register;

import androidx.lifecycle.ViewModel;

import com.calterex.sysavio.data.repository.GpsRepository;

import z.p.c.i;

public final class RegisterViewModel extends ViewModel {
    public final GpsRepository gpsRepository;

    public RegisterViewModel(GpsRepository gpsRepository) {
        if (gpsRepository != null) {
            this.gpsRepository = gpsRepository;
        } else {
            i.a("gpsRepository");
            throw null;
        }
    }
}
