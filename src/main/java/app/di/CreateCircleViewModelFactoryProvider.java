/*
 * Each call builds a fresh FirstGpsViewModelFactory from the repository its receiver yields.
 * Nothing is cached, so repeated calls give distinct factories that wrap whatever repository the
 * lookup returns.
 */
package app.di;

import app.circle.create.FirstGpsViewModelFactory;
import com.calterex.sysavio.data.repository.GpsRepository;

/** Creates a {@link FirstGpsViewModelFactory} from the bound {@link GpsRepository}. */
public final class CreateCircleViewModelFactoryProvider extends z.p.c.j implements z.p.b.l {
    /**
     * The class has no fields, so a single shared instance is enough for every caller.
     */
    public static final CreateCircleViewModelFactoryProvider INSTANCE = new CreateCircleViewModelFactoryProvider();

    public CreateCircleViewModelFactoryProvider() {
        super(1);
    }

    @Override // z.p.b.l
    public Object b(Object receiver) {
        // The cast throws ClassCastException for any receiver other than s.a.a.p0.k; the
        // repository is looked up through GpsRepositoryKeyEleven.
        s.a.a.i binding = (s.a.a.p0.k) receiver;
        GpsRepository repository = binding.b().a(s.a.a.a.a(new GpsRepositoryKeyEleven()), null);
        return new FirstGpsViewModelFactory(repository);
    }
}
