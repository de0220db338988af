/*
 * Each call casts its receiver, fetches the GpsRepository registered under GpsRepositoryKeySeven
 * and wraps it in a FourthGpsViewModelFactory. No state is kept from one call to the next.
 */
package app.di;

import app.circle.member.FourthGpsViewModelFactory;
import com.calterex.sysavio.data.repository.GpsRepository;

/** Creates a {@link FourthGpsViewModelFactory} from the bound {@link GpsRepository}. */
public final class MemberListViewModelFactoryProvider extends z.p.c.j implements z.p.b.l {
    /**
     * The class holds no fields, so one shared instance serves every call.
     */
    public static final MemberListViewModelFactoryProvider INSTANCE = new MemberListViewModelFactoryProvider();

    public MemberListViewModelFactoryProvider() {
        super(1);
    }

    @Override // z.p.b.l
    public Object b(Object receiver) {
        // Requires an s.a.a.p0.k receiver; otherwise ClassCastException.
        s.a.a.i binding = (s.a.a.p0.k) receiver;
        GpsRepository repository = binding.b().a(s.a.a.a.a(new GpsRepositoryKeySeven()), null);
        // A new FourthGpsViewModelFactory is built on every call; none is cached here.
        return new FourthGpsViewModelFactory(repository);
    }
}
