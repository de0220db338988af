// Stand-in for com.akexorcist.googledirection.network.DirectionService (the direction library is not served): the
// Directions web service as a Retrofit interface.
package com.akexorcist.googledirection.network;

import com.akexorcist.googledirection.model.Direction;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DirectionService {

    @GET("directions/json")
    Call<Direction> getDirection(@Query("origin") String origin,
                                 @Query("destination") String destination,
                                 @Query("waypoints") String waypoints,
                                 @Query("mode") String transportMode,
                                 @Query("departure_time") String departureTime,
                                 @Query("language") String language,
                                 @Query("units") String unit,
                                 @Query("avoid") String avoid,
                                 @Query("transit_mode") String transitMode,
                                 @Query("traffic_model") String trafficModel,
                                 @Query("key") String apiKey);
}
