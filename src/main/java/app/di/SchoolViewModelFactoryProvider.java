/*
 * Each call produces a new FifthGpsViewModelFactory around the repository its receiver returns.
 * Because the class holds nothing, every lookup can go through the shared INSTANCE.
 */
package app.di;

import app.gps.viewmodel.fifth.FifthGpsViewModelFactory;
import com.calterex.sysavio.data.repository.GpsRepository;

/** Creates a {@link FifthGpsViewModelFactory} from the bound {@link GpsRepository}. */
public final class SchoolViewModelFactoryProvider extends z.p.c.j implements z.p.b.l {
    /**
     * No fields, so one instance serves every call.
     */
    public static final SchoolViewModelFactoryProvider INSTANCE = new SchoolViewModelFactoryProvider();

    public SchoolViewModelFactoryProvider() {
        super(1);
    }

    @Override // z.p.b.l
    public Object b(Object receiver) {
        // Throws ClassCastException for any receiver that is not an s.a.a.p0.k.
        s.a.a.i binding = (s.a.a.p0.k) receiver;
        // GpsRepositoryKeyNine is a separate key class from the others.
        GpsRepository repository = binding.b().a(s.a.a.a.a(new GpsRepositoryKeyNine()), null);
        return new FifthGpsViewModelFactory(repository);
    }
}
