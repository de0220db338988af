// Stand-in for com.google.android.libraries.places.api.Places (the served 6.x Places lacks this API): remembers that it was initialized.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    private static boolean initialized;

    private Places() {
    }

    /**
     * Ignores both arguments, whereas the library keeps the key for its clients.
     */
    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
