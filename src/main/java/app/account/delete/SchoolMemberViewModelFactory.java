package app.account.delete;

import com.calterex.sysavio.data.repository.GpsRepository;

import androidx.lifecycle.ViewModel;
import v.q.ViewModelProvider;

import z.p.c.Intrinsics;

/**
 * Builds SchoolMemberViewModel instances around one repository, which must be non-null.
 */
public final class SchoolMemberViewModelFactory extends ViewModelProvider.d_2 {

    public final GpsRepository gpsRepository;

    public SchoolMemberViewModelFactory(GpsRepository gpsRepository) {
        super();
        if (gpsRepository == null) {
            Intrinsics.a("gpsRepository");
            throw null;
        }
        this.gpsRepository = gpsRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == null) {
            Intrinsics.a("modelClass");
            throw null;
        }
        // The requested class is not checked. Every request yields a SchoolMemberViewModel, and a
        // mismatched type fails only where the caller uses it.
        return (T) new SchoolMemberViewModel(gpsRepository);
    }

}
