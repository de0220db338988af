/*
 * Builds a RecentDrivingViewModelFactory on each call to b from a GpsRepository fetched off the
 * receiver through the GpsRepositoryKeyEight token.
 */
package app.di;

import app.ui.screens.driving.recent.RecentDrivingViewModelFactory;
import com.calterex.sysavio.data.repository.GpsRepository;

/** Creates a {@link RecentDrivingViewModelFactory} from the bound {@link GpsRepository}. */
public final class RecentDrivingViewModelFactoryProvider extends z.p.c.j implements z.p.b.l {
    public static final RecentDrivingViewModelFactoryProvider INSTANCE = new RecentDrivingViewModelFactoryProvider();

    public RecentDrivingViewModelFactoryProvider() {
        super(1);
    }

    @Override // z.p.b.l
    public Object b(Object receiver) {
        // Like the other view-model factory providers here, this one expects an s.a.a.p0.k
        // receiver, and another type throws ClassCastException.
        s.a.a.i binding = (s.a.a.p0.k) receiver;
        GpsRepository repository = binding.b().a(s.a.a.a.a(new GpsRepositoryKeyEight()), null);
        return new RecentDrivingViewModelFactory(repository);
    }
}
