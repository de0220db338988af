/*
 * create() hands the GpsRepository given to the constructor to every DeleteAccountViewModel it
 * builds. All view models from one factory therefore share that same repository instance, and
 * nothing is cached, so each request gets a new view model.
 */
package app.account.delete;

import com.calterex.sysavio.data.repository.GpsRepository;

import androidx.lifecycle.ViewModel;
import v.q.ViewModelProvider;

import z.p.c.Intrinsics;

/**
 * Builds DeleteAccountViewModel instances around one repository, which must be non-null.
 */
public final class DeleteAccountViewModelFactory extends ViewModelProvider.d_2 {

    /**
     * Final and set once in the constructor, so the repository cannot be swapped after the factory
     * exists.
     */
    public final GpsRepository gpsRepository;

    public DeleteAccountViewModelFactory(GpsRepository gpsRepository) {
        super();
        if (gpsRepository == null) {
            Intrinsics.a("gpsRepository");
            // Throwing null raises a NullPointerException, so construction stops before the field
            // is assigned.
            throw null;
        }
        this.gpsRepository = gpsRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A null modelClass throws before any view model is built, although the class is otherwise
        // ignored.
        if (modelClass == null) {
            Intrinsics.a("modelClass");
            throw null;
        }
        // The requested class is not checked. Every request yields a DeleteAccountViewModel, and a
        // mismatched type fails only where the caller uses it.
        return (T) new DeleteAccountViewModel(gpsRepository);
    }

}
