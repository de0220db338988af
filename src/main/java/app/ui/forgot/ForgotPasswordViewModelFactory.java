/*
 * Supplies ViewModelProvider with a ForgotPasswordViewModel built around the repository passed to
 * this factory, so every model it creates shares that one repository. ViewModelProvider calls
 * create only when its store holds no model for the key.
 */
package app.ui.forgot;

import com.calterex.sysavio.data.repository.GpsRepository;

import androidx.lifecycle.ViewModel;
import v.q.ViewModelProvider;

import z.p.c.Intrinsics;

/**
 * Builds ForgotPasswordViewModel instances around one repository, which must be non-null.
 */
public final class ForgotPasswordViewModelFactory extends ViewModelProvider.d_2 {

    public final GpsRepository gpsRepository;

    public ForgotPasswordViewModelFactory(GpsRepository gpsRepository) {
        super();
        if (gpsRepository == null) {
            Intrinsics.a("gpsRepository");
            throw null;
        }
        this.gpsRepository = gpsRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A null class is refused before any model is built, so nothing is created for such a
        // request.
        if (modelClass == null) {
            Intrinsics.a("modelClass");
            throw null;
        }
        // The requested class is not checked, so every request yields a ForgotPasswordViewModel.
        return (T) new ForgotPasswordViewModel(gpsRepository);
    }

}
