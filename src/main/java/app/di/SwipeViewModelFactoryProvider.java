/*
 * Builds the app.members.swipe GpsViewModelFactory, not the app.chat.actions class of the same
 * name, from a GpsRepository fetched off the receiver.
 */
package app.di;

import app.members.swipe.GpsViewModelFactory;
import com.calterex.sysavio.data.repository.GpsRepository;

/** Creates a {@link GpsViewModelFactory} from the bound {@link GpsRepository}. */
public final class SwipeViewModelFactoryProvider extends z.p.c.j implements z.p.b.l {
    public static final SwipeViewModelFactoryProvider INSTANCE = new SwipeViewModelFactoryProvider();

    public SwipeViewModelFactoryProvider() {
        super(1);
    }

    @Override // z.p.b.l
    public Object b(Object receiver) {
        s.a.a.i binding = (s.a.a.p0.k) receiver;
        // The GpsRepositoryKeyTwo token pins the lookup type to GpsRepository, and a new factory
        // is made on every call.
        GpsRepository repository = binding.b().a(s.a.a.a.a(new GpsRepositoryKeyTwo()), null);
        return new GpsViewModelFactory(repository);
    }
}
