/*
 * Builds a CircleListViewModelFactory on each call to b from a GpsRepository fetched off the
 * receiver, which must be an s.a.a.p0.k.
 */
package app.di;

import app.circle.list.CircleListViewModelFactory;
import com.calterex.sysavio.data.repository.GpsRepository;

/** Creates a {@link CircleListViewModelFactory} from the bound {@link GpsRepository}. */
public final class CircleListViewModelFactoryProvider extends z.p.c.j implements z.p.b.l {
    public static final CircleListViewModelFactoryProvider INSTANCE = new CircleListViewModelFactoryProvider();

    public CircleListViewModelFactoryProvider() {
        super(1);
    }

    @Override // z.p.b.l
    public Object b(Object receiver) {
        s.a.a.i binding = (s.a.a.p0.k) receiver;
        // The GpsRepositoryKeyOne token fixes the lookup type as GpsRepository, and each call
        // creates a new factory around the result.
        GpsRepository repository = binding.b().a(s.a.a.a.a(new GpsRepositoryKeyOne()), null);
        return new CircleListViewModelFactory(repository);
    }
}
