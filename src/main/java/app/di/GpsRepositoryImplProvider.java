/*
 * Assembles a GpsRepositoryImpl on each call to b from a DriveDao and a GpsNetworkDataSource, both
 * fetched from the same receiver.
 */
package app.di;

import com.calterex.sysavio.data.db.DriveDao;
import com.calterex.sysavio.data.network.GpsNetworkDataSource;
import com.calterex.sysavio.data.repository.GpsRepositoryImpl;

/** Creates the {@link GpsRepositoryImpl} from the bound DAO and network data source. */
public final class GpsRepositoryImplProvider extends z.p.c.j implements z.p.b.l {
    public static final GpsRepositoryImplProvider INSTANCE = new GpsRepositoryImplProvider();

    public GpsRepositoryImplProvider() {
        super(1);
    }

    @Override // z.p.b.l
    public Object b(Object receiver) {
        s.a.a.i binding = (s.a.a.p0.n) receiver;
        // Each dependency is looked up through its own type token: DriveDaoKey here and
        // GpsNetworkDataSourceKey below.
        DriveDao dao = binding.b().a(s.a.a.a.a(new DriveDaoKey()), null);
        GpsNetworkDataSource source = binding.b().a(s.a.a.a.a(new GpsNetworkDataSourceKey()), null);
        return new GpsRepositoryImpl(dao, source);
    }
}
