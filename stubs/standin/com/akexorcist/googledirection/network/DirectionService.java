// Stand-in for com.akexorcist.googledirection.network.DirectionService (the direction library is not served): the
// Directions web service, answered in-process without calling Google: the route runs in straight segments from the
// origin through the waypoints to the destination ("lat,lng" texts, waypoints joined by "|").
package com.akexorcist.googledirection.network;

import com.akexorcist.googledirection.model.Direction;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface DirectionService {

    /**
     * Built in-process, not fetched from Google as in the library: status is always OK, and "1,2"
     * via "3,4" to "5,6" gives just those three points.
     */
    default Call<Direction> getDirection(String origin, String destination, String waypoints, String transportMode,
                                         String departureTime, String language, String unit, String avoid,
                                         String transitMode, String trafficModel, String apiKey) {
        String stops = waypoints == null ? "" : waypoints.replace("optimize:true|", "") + "|";
        Direction direction = new Direction();
        direction.status = "OK";
        direction.directionPoint = new ArrayList<>();
        for (String point : (origin + "|" + stops + destination).split("\\|")) {
            String[] latLng = point.split(",");
            direction.directionPoint.add(new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])));
        }
        return new Answer(direction);
    }

    /** A call whose reply is already known: enqueue hands it to the callback at once. */
    final class Answer implements Call<Direction> {
        private final Direction direction;

        Answer(Direction direction) {
            this.direction = direction;
        }

        @Override
        public Response<Direction> execute() {
            return Response.success(direction);
        }

        @Override
        public void enqueue(Callback<Direction> callback) {
            // Calls back at once on this thread, whereas Retrofit calls back later on the main
            // thread.
            callback.onResponse(this, execute());
        }

        @Override
        public boolean isExecuted() {
            return false;
        }

        @Override
        public void cancel() {
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public Call<Direction> clone() {
            return new Answer(direction);
        }

        @Override
        public Request request() {
            return new Request.Builder().url("http://127.0.0.1/directions/json").build();
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}
