package app.direction.request;

import a0.x_2;

import app.direction.DirectionCallback;
import app.direction.config.LoggingConfig;
import app.direction.service.ServiceHolder;

import c0.c0_2;
import c0.d0;
import c0.d_2;
import c0.h0;

import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.network.DirectionService;
import com.akexorcist.googledirection.request.DirectionRequestParam;
import com.google.android.gms.maps.model.LatLng;

import d.f.d.j;

import java.util.List;

public class DirectionRouteFetcher {

    public DirectionRequestParam requestParam;

    /**
     * from and to must be non-null, because requestDirection reads their coordinates.
     */
    public DirectionRouteFetcher(String apiKey, LatLng from, LatLng to, List<LatLng> wayPoints) {

        DirectionRequestParam param = new DirectionRequestParam();
        param.p = apiKey;
        param.g = from;
        param.h = to;
        param.q = wayPoints;
        requestParam = param;

    }

    public DirectionCall requestDirection(final DirectionCallback callback) {

        if (ServiceHolder.instance == null) {
            ServiceHolder.instance = new ServiceHolder();
        }
        ServiceHolder holder = ServiceHolder.instance;
        DirectionService cachedService = holder.service;
        String waypoints = null;

        // The service is built only on the first call; later calls reuse it, so changing logging
        // after that has no effect.
        if (cachedService == null) {

            d0.b retrofitBuilder = new d0.b();
            if (LoggingConfig.instance == null) {
                LoggingConfig.instance = new LoggingConfig();
            }
            x_2.b clientBuilder = new x_2.b();
            if (LoggingConfig.instance == null) {
                LoggingConfig.instance = new LoggingConfig();
            }

            // Full body logging is added only if it was enabled before the service was built.
            if (LoggingConfig.instance.loggingEnabled) {

                a0.k0.a loggingInterceptor = new a0.k0.a();
                a0.k0.a.a_2 level = a0.k0.a.a_2.BODY;
                if (level == null) {
                    throw new NullPointerException("level == null. Use Level.NONE instead.");
                }
                loggingInterceptor.b_3 = level;
                clientBuilder.a(loggingInterceptor);

            }

            x_2 client = new x_2(clientBuilder);
            h0.a(client, "client == null");
            h0.a(client, "factory == null");
            retrofitBuilder.b = client;
            retrofitBuilder.a("https://maps.googleapis.com/maps/api/");
            j gson = new j();
            c0.i0.a.a converterFactory = new c0.i0.a.a(gson);
            List<c0.j.a> converterFactories = retrofitBuilder.d;
            h0.a(converterFactory, "factory == null");
            converterFactories.add(converterFactory);
            holder.service = retrofitBuilder.a().a(DirectionService.class);

        }

        DirectionService service = holder.service;

        // Coordinates are sent as "lat,lng" text; for example, 52.5 and 13.4 give "52.5,13.4".
        String origin = this.requestParam.g.latitude + "," + this.requestParam.g.longitude;
        String destination = this.requestParam.h.latitude + "," + this.requestParam.h.longitude;

        List<LatLng> wayPoints = this.requestParam.q;

        // Null or empty waypoints leave waypoints null.
        if (wayPoints != null && !wayPoints.isEmpty()) {
            // Points are joined as "lat,lng|lat,lng", prefixed with "optimize:true|" when
            // requestParam.r is true; for example, two points give "1.0,2.0|3.0,4.0".
            StringBuilder strBuilder = new StringBuilder(this.requestParam.r ? "optimize:true|" : "");

            strBuilder.append(wayPoints.get(0).latitude);
            strBuilder.append(",");
            strBuilder.append(wayPoints.get(0).longitude);

            for (int index = 1; index < wayPoints.size(); index++) {

                strBuilder.append("|");
                strBuilder.append(wayPoints.get(index).latitude);
                strBuilder.append(",");
                strBuilder.append(wayPoints.get(index).longitude);

            }

            waypoints = strBuilder.toString();

        }

        DirectionRequestParam param = this.requestParam;
        c0.b<Direction> call = new c0.b<>(service.getDirection(origin, destination, waypoints, param.i, param.j, param.k, param.l, param.m, param.n, param.o, param.p));

        // The callback may be null, and results are then dropped.
        call.a(
                new d_2<Direction>() {

                    @Override
                    public void a(c0.b<Direction> call, c0_2<Direction> response) {

                        if (callback != null) {
                            callback.onDirectionSuccess(response.b, new j().a(response.b));
                        }

                    }

                    @Override
                    public void a(c0.b<Direction> call, Throwable t) {

                        if (callback != null) {
                            callback.onDirectionFailure(t);
                        }

                    }

                }
        );

        return new DirectionCall(call);

    }

}
