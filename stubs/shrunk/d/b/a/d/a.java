// Shrunk name of com.akexorcist.googledirection.request.DirectionRequest, served by the app's own copy
// DirectionRouteFetcher. Its param field is read under two spellings, a and a_4.
package d.b.a.d;

import app.direction.DirectionCallback;
import app.direction.request.DirectionCall;
import app.direction.request.DirectionRouteFetcher;

import com.akexorcist.googledirection.request.DirectionRequestParam;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class a extends DirectionRouteFetcher {
    public final DirectionRequestParam a;
    public final DirectionRequestParam a_4;

    public a(String apiKey, LatLng from, LatLng to, List<LatLng> wayPoints) {
        super(apiKey, from, to, wayPoints);
        a = requestParam;
        a_4 = requestParam;
    }

    public DirectionCall a(DirectionCallback callback) {
        return requestDirection(callback);
    }
}
