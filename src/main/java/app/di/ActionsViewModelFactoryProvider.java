/*
 * Builds the app.chat.actions GpsViewModelFactory on each call to b, from a GpsRepository fetched
 * off the receiver.
 */
package app.di;

import app.chat.actions.GpsViewModelFactory;
import com.calterex.sysavio.data.repository.GpsRepository;

/** Creates a {@link GpsViewModelFactory} from the bound {@link GpsRepository}. */
public final class ActionsViewModelFactoryProvider extends z.p.c.j implements z.p.b.l {
    public static final ActionsViewModelFactoryProvider INSTANCE = new ActionsViewModelFactoryProvider();

    public ActionsViewModelFactoryProvider() {
        super(1);
    }

    @Override // z.p.b.l
    public Object b(Object receiver) {
        // A receiver that is not an s.a.a.p0.k throws ClassCastException here.
        s.a.a.i binding = (s.a.a.p0.k) receiver;
        // The GpsRepositoryKeyFour token pins the lookup type to GpsRepository.
        GpsRepository repository = binding.b().a(s.a.a.a.a(new GpsRepositoryKeyFour()), null);
        return new GpsViewModelFactory(repository);
    }
}
