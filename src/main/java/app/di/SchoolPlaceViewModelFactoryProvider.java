/*
 * Each call casts the receiver, looks up the GpsRepository bound under GpsRepositoryKeyTen and
 * returns a new SchoolPlaceViewModelFactory around it. No state survives between calls.
 */
package app.di;

import school.circle.place.coroutine.SchoolPlaceViewModelFactory;
import com.calterex.sysavio.data.repository.GpsRepository;

/** Creates a {@link SchoolPlaceViewModelFactory} from the bound {@link GpsRepository}. */
public final class SchoolPlaceViewModelFactoryProvider extends z.p.c.j implements z.p.b.l {
    /**
     * Fieldless, so this one instance is shared by all callers.
     */
    public static final SchoolPlaceViewModelFactoryProvider INSTANCE = new SchoolPlaceViewModelFactoryProvider();

    public SchoolPlaceViewModelFactoryProvider() {
        super(1);
    }

    @Override // z.p.b.l
    public Object b(Object receiver) {
        // Other receiver types throw ClassCastException.
        s.a.a.i binding = (s.a.a.p0.k) receiver;
        GpsRepository repository = binding.b().a(s.a.a.a.a(new GpsRepositoryKeyTen()), null);
        // Built the same way as the view model factories, from a single GpsRepository.
        return new SchoolPlaceViewModelFactory(repository);
    }
}
