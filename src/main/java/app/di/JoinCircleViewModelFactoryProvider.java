/*
 * Each call turns its receiver into a new ThirdGpsViewModelFactory that wraps the GpsRepository it
 * looks up. The class keeps no state, so one shared INSTANCE can answer every request, and
 * repeated calls give distinct factories.
 */
package app.di;

import app.circle.join.ThirdGpsViewModelFactory;
import com.calterex.sysavio.data.repository.GpsRepository;

/** Creates a {@link ThirdGpsViewModelFactory} from the bound {@link GpsRepository}. */
public final class JoinCircleViewModelFactoryProvider extends z.p.c.j implements z.p.b.l {
    public static final JoinCircleViewModelFactoryProvider INSTANCE = new JoinCircleViewModelFactoryProvider();

    public JoinCircleViewModelFactoryProvider() {
        super(1);
    }

    @Override // z.p.b.l
    public Object b(Object receiver) {
        // Throws ClassCastException unless the receiver is an s.a.a.p0.k.
        s.a.a.i binding = (s.a.a.p0.k) receiver;
        // Each factory provider names its own numbered GpsRepository key class.
        GpsRepository repository = binding.b().a(s.a.a.a.a(new GpsRepositoryKeyThree()), null);
        // A new factory on every call; none is kept for reuse.
        return new ThirdGpsViewModelFactory(repository);
    }
}
