/*
 * Reads and writes string and boolean values in one private SharedPreferences file named after the
 * app's package. Writes go through apply, which updates the in-memory values at once and saves to
 * disk in the background, so a getString right after putString sees the new value.
 */
package app.delegates;

import android.content.Context;
import android.content.SharedPreferences;

import z.p.c.i;

public final class PreferenceStore {
    public final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        if (context == null) {
            i.a("context");
            throw null;
        }
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences(context.getPackageName(), 0);
    }

    public final String getString(String key, String defValue) {
        if (key == null) {
            i.a("key");
            throw null;
        }
        if (defValue == null) {
            i.a("defValue");
            throw null;
        }
        // A missing key returns defValue, so callers get either a non-null string or the throw
        // below.
        String string = this.prefs.getString(key, defValue);
        if (string != null) {
            return string;
        }
        i.a();
        throw null;
    }

    public final void putString(String key, String value) {
        if (key == null) {
            i.a("key");
            throw null;
        } else if (value == null) {
            i.a("value");
            throw null;
        } else {
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.putString(key, value);
            edit.apply();
        }
    }

    public final void putBoolean(String key, boolean value) {
        if (key == null) {
            i.a("key");
            throw null;
        }
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }
}
