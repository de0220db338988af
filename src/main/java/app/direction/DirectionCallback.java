/*
 * Receives either a request failure or the parsed Direction with a JSON string.
 */
package app.direction;

import com.akexorcist.googledirection.model.Direction;

public interface DirectionCallback {

    void onDirectionFailure(Throwable t);

    void onDirectionSuccess(Direction direction, String rawBody);

}
