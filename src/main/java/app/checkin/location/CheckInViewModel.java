/*
 * Holds the GPS repository given at construction and an error callback that callers assign
 * afterwards; it has no behaviour of its own.
 */
package app.checkin.location;

import androidx.lifecycle.ViewModel;

import com.calterex.sysavio.data.repository.GpsRepository;

import app.delegates.ResultCallback;

public final class CheckInViewModel extends ViewModel {


    public ResultCallback errorNotifier;
    public final GpsRepository gpsRepository;

    public CheckInViewModel(GpsRepository gpsRepository) {
        super();
        this.gpsRepository = gpsRepository;
    }
}
