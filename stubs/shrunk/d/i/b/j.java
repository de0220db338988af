// Shrunk name of com.koushikdutta.ion.Ion; a(Context) is with(Context).
package d.i.b;

import android.content.Context;

import com.koushikdutta.ion.Ion;

public final class j {
    private j() {}

    public static Object a(Context context) {
        return new x_2(Ion.with(context));
    }
}
