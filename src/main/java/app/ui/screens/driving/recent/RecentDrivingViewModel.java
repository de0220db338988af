/*
 * Carries one GpsRepository as a public final field for the screen's code to call. The check
 * before assignment means the field never holds null once construction ends.
 */
package app.ui.screens.driving.recent;

import com.calterex.sysavio.data.repository.GpsRepository;

import v.q.ViewModel;

import z.p.c.Intrinsics;

/**
 * Holds the repository for this screen. The repository must be non-null, or construction throws.
 */
public final class RecentDrivingViewModel extends ViewModel {

    public final GpsRepository gpsRepository;

    public RecentDrivingViewModel(GpsRepository gpsRepository) {
        super();
        if (gpsRepository == null) {
            Intrinsics.a("gpsRepository");
            throw null;
        }
        this.gpsRepository = gpsRepository;
    }

}
