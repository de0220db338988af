/*
 * Builds a directions request from an API key, origin, destination and optional waypoints, then
 * sends it asynchronously through a Retrofit DirectionService. The service is built once and
 * cached in the static ServiceHolder. As a result, LoggingConfig.instance.loggingEnabled only
 * matters if it is set before the first request that builds it; later changes do not reach the
 * cached service. Coordinates are sent as "lat,lng" text. Results come back through the callback,
 * which may be null.
 */
package app.direction.request;

import app.direction.DirectionCallback;
import app.direction.config.LoggingConfig;
import app.direction.service.ServiceHolder;

import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.network.DirectionService;
import com.akexorcist.googledirection.request.DirectionRequestParam;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DirectionRouteFetcher {

    public DirectionRequestParam requestParam;

    /**
     * Only these four fields are set; every other request option keeps whatever value a new
     * DirectionRequestParam starts with.
     */
    public DirectionRouteFetcher(String apiKey, LatLng from, LatLng to, List<LatLng> wayPoints) {

        DirectionRequestParam param = new DirectionRequestParam();
        param.apiKey = apiKey;
        param.origin = from;
        param.destination = to;
        param.waypoints = wayPoints;
        requestParam = param;

    }

    public DirectionCall requestDirection(final DirectionCallback callback) {

        if (ServiceHolder.instance == null) {
            ServiceHolder.instance = new ServiceHolder();
        }
        ServiceHolder holder = ServiceHolder.instance;
        DirectionService cachedService = holder.service;
        String waypoints = null;

        // Runs only while no service is cached; the service built here is reused by every later
        // fetcher.
        if (cachedService == null) {

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            if (LoggingConfig.instance == null) {
                LoggingConfig.instance = new LoggingConfig();
            }
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            if (LoggingConfig.instance == null) {
                LoggingConfig.instance = new LoggingConfig();
            }

            // At BODY level the interceptor logs headers and full bodies of each request and
            // response made by this client.
            if (LoggingConfig.instance.loggingEnabled) {

                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
                if (level == null) {
                    throw new NullPointerException("level == null. Use Level.NONE instead.");
                }
                loggingInterceptor.setLevel(level);
                clientBuilder.addInterceptor(loggingInterceptor);

            }

            OkHttpClient client = clientBuilder.build();
            Objects.requireNonNull(client, "client == null");
            Objects.requireNonNull(client, "factory == null");
            retrofitBuilder.callFactory(client);
            // Relative endpoint paths in DirectionService resolve against this base URL; Retrofit
            // rejects a base URL that does not end with a slash.
            retrofitBuilder.baseUrl("https://maps.googleapis.com/maps/api/");
            Gson gson = new Gson();
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            List<Converter.Factory> converterFactories = retrofitBuilder.converterFactories();
            Objects.requireNonNull(converterFactory, "factory == null");
            // The Gson converter lets Retrofit turn JSON responses into Direction objects.
            converterFactories.add(converterFactory);
            holder.service = retrofitBuilder.build().create(DirectionService.class);

        }

        DirectionService service = holder.service;

        // Double concatenation gives decimal text; for example, latitude 52.5 and longitude 13.4
        // become "52.5,13.4".
        String origin = this.requestParam.origin.latitude + "," + this.requestParam.origin.longitude;
        String destination = this.requestParam.destination.latitude + "," + this.requestParam.destination.longitude;

        List<LatLng> wayPoints = this.requestParam.waypoints;

        if (wayPoints != null && !wayPoints.isEmpty()) {
            // Points are joined as "lat,lng|lat,lng", prefixed with "optimize:true|" when
            // requestParam.optimizeWaypoints is true; for example, two points give "1.0,2.0|3.0,4.0".
            StringBuilder strBuilder = new StringBuilder(this.requestParam.optimizeWaypoints ? "optimize:true|" : "");

            // The first point is written without a separator, so "|" appears only between points.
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
        // waypoints is still null when the list was null or empty; the other options are passed
        // straight from requestParam.
        Call<Direction> call = service.getDirection(origin, destination, waypoints, param.transportMode, param.departureTime, param.language, param.unit, param.avoid, param.transitMode, param.trafficModel, param.apiKey);

        call.enqueue(
                new Callback<Direction>() {

                    @Override
                    public void onResponse(Call<Direction> call, Response<Direction> response) {

                        if (callback != null) {
                            // Retrofit calls this for any HTTP response, so for a non-success
                            // status the body passed on is null. The string is Gson's
                            // re-serialization of the parsed body, not the raw network text.
                            callback.onDirectionSuccess(response.body(), new Gson().toJson(response.body()));
                        }

                    }

                    @Override
                    public void onFailure(Call<Direction> call, Throwable t) {

                        if (callback != null) {
                            // Called for network failures or errors while decoding the response.
                            callback.onDirectionFailure(t);
                        }

                    }

                }
        );

        // Returned right after enqueueing; results arrive later through the callback.
        return new DirectionCall(call);

    }

}
