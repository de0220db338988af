// Stand-in for es.dmoral.toasty.Toasty (shrunk name x.a.a.e), which no registry serves: plain toasts with the message.
package x.a.a;

import android.content.Context;
import android.widget.Toast;

public final class e {
    private e() {}

    public static Toast a(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast b(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast c(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
