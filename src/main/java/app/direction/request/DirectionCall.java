package app.direction.request;

import com.akexorcist.googledirection.model.Direction;

public class DirectionCall {

    /**
     * The call argument is not stored, so the object carries no state.
     */
    public DirectionCall(c0.b<Direction> call) {
    }

}
