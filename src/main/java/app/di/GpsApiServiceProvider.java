/*
 * Produces the GpsApiService by fetching a ConnectivityInterceptor from the receiver and passing
 * it to GpsApiService.Companion.invoke.
 */
package app.di;

import com.calterex.sysavio.data.retrofit.GpsApiService;

/** Creates the {@link GpsApiService} with the bound connectivity interceptor. */
public final class GpsApiServiceProvider extends z.p.c.j implements z.p.b.l {
    public static final GpsApiServiceProvider INSTANCE = new GpsApiServiceProvider();

    public GpsApiServiceProvider() {
        super(1);
    }

    @Override // z.p.b.l
    public Object b(Object receiver) {
        // This provider casts to s.a.a.p0.n, unlike the view-model factory providers, which cast
        // to s.a.a.p0.k.
        s.a.a.i binding = (s.a.a.p0.n) receiver;
        return GpsApiService.Companion.invoke(binding.b().a(s.a.a.a.a(new ConnectivityInterceptorKey()), null));
    }
}
