/*
 * Wraps the GpsApiService fetched from the receiver in a new GpsNetworkDataSourceImpl on each call
 * to b.
 */
package app.di;

import com.calterex.sysavio.data.network.GpsNetworkDataSourceImpl;
import com.calterex.sysavio.data.retrofit.GpsApiService;

/** Creates the {@link GpsNetworkDataSourceImpl} from the bound {@link GpsApiService}. */
public final class GpsNetworkDataSourceProvider extends z.p.c.j implements z.p.b.l {
    public static final GpsNetworkDataSourceProvider INSTANCE = new GpsNetworkDataSourceProvider();

    public GpsNetworkDataSourceProvider() {
        super(1);
    }

    @Override // z.p.b.l
    public Object b(Object receiver) {
        s.a.a.i binding = (s.a.a.p0.n) receiver;
        // The GpsApiServiceKey token pins the lookup type to GpsApiService, and the receiver must
        // be an s.a.a.p0.n for the cast above to succeed.
        GpsApiService service = binding.b().a(s.a.a.a.a(new GpsApiServiceKey()), null);
        return new GpsNetworkDataSourceImpl(service);
    }
}
