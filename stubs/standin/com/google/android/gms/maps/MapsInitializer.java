// Stand-in for play-services-maps MapsInitializer: the stand-in maps need no setup.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /**
     * Returns void, whereas the library returns a status code.
     */
    public static void initialize(Context context) {
    }
}
