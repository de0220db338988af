/*
 * Holds the repository for a school member's place screen; the constructor refuses a null
 * repository, and the field cannot change afterward.
 */
package school.circle.place.coroutine;

import com.calterex.sysavio.data.repository.GpsRepository;

import v.q.ViewModel;

import z.p.c.Intrinsics;

public final class SchoolPlaceViewModel extends ViewModel {

    public final GpsRepository gpsRepository;

    public SchoolPlaceViewModel(GpsRepository gpsRepository) {
        super();
        if (gpsRepository == null) {
            Intrinsics.a("gpsRepository");
            throw null;
        }
        this.gpsRepository = gpsRepository;
    }
}
