/*
 * Returned by DirectionRouteFetcher.requestDirection; it stores no fields.
 */
package app.direction.request;

import com.akexorcist.googledirection.model.Direction;

import retrofit2.Call;

public class DirectionCall {

    public DirectionCall(Call<Direction> call) {
    }

}
