/*
 * Holds the GPS repository for a driving screen's view model. The constructor refuses a null
 * context or repository, and only the repository is kept once those checks pass.
 */
package app.driving.friends;

import android.content.Context;

import com.calterex.sysavio.data.repository.GpsRepository;

import v.q.ViewModel;

import z.p.c.Intrinsics;

public final class DrivingContextViewModel extends ViewModel {

    public final GpsRepository gpsRepository;

    public DrivingContextViewModel(Context context, GpsRepository gpsRepository) {
        super();
        if (context == null) {
            Intrinsics.a("context");
            throw null;
        }
        if (gpsRepository == null) {
            Intrinsics.a("gpsRepository");
            throw null;
        }

        this.gpsRepository = gpsRepository;

    }

}
