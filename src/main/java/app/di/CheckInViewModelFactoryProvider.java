/*
 * Builds a CheckInViewModelFactory on each call to b, passing it the GpsRepository fetched from
 * the receiver through the GpsRepositoryType19 token.
 */
package app.di;

import app.checkin.location.CheckInViewModelFactory;
import com.calterex.sysavio.data.repository.GpsRepository;

/** Creates a {@link CheckInViewModelFactory} from the bound {@link GpsRepository}. */
public final class CheckInViewModelFactoryProvider extends z.p.c.j implements z.p.b.l {
    /**
     * The class keeps no fields, so one shared instance serves every call.
     */
    public static final CheckInViewModelFactoryProvider INSTANCE = new CheckInViewModelFactoryProvider();

    public CheckInViewModelFactoryProvider() {
        super(1);
    }

    @Override // z.p.b.l
    public Object b(Object receiver) {
        s.a.a.i binding = (s.a.a.p0.k) receiver;
        GpsRepository repository = binding.b().a(s.a.a.a.a(new GpsRepositoryType19()), null);
        return new CheckInViewModelFactory(repository);
    }
}
