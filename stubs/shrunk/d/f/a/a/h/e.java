// Shrunk name of com.google.android.gms.location.LocationServices.
package d.f.a.a.h;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public final class e {
    private e() {}

    public static FusedLocationProviderClient a(Context context) {
        return LocationServices.getFusedLocationProviderClient(context);
    }
}
