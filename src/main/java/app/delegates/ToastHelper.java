/*
 * Shows short Toasty success, error and warning toasts, plus a plain Android toast, using the
 * Context given at construction. Every Toasty path ends in one of three four-argument static
 * methods. Instance methods such as successToast call the matching show method, which calls the
 * static two-argument form, which passes true and mask 0. The three-argument and $default forms
 * pass their values straight through.
 */
package app.delegates;

import android.content.Context;

import es.dmoral.toasty.Toasty;

import z.p.c.i;

public final class ToastHelper {

    /**
     * Kept for the helper's lifetime and used by every toast call.
     */
    public final Context context;

    public ToastHelper(Context context) {
        if (context == null) {
            i.a("context");
            throw null;
        }

        this.context = context;
    }


    // bit 2 of the last argument marks "title" as left at its default (true)
    public static void showSuccessToast(ToastHelper helper, String message, boolean title, int icon) {

        // The icon argument is read only as this mask: showSuccessToast(helper, msg, false, 2)
        // still passes true, while mask 0 keeps the caller's false.
        if ((icon & 2) != 0) {
            title = true;
        }

        if (message == null) {
            i.a("message");
            throw null;
        }
       // Duration 0 equals Toast.LENGTH_SHORT; the fourth Toasty argument is the title flag as it
       // stands after the mask step.
       Toasty.success(helper.context, message, 0, title).show();
    }

    public static void showErrorToast(ToastHelper helper, String message, boolean title, int icon) {

        if ((icon & 2) != 0) {
            title = true;
        }

        if (message == null) {
            i.a("message");
            throw null;
        } else {
            Toasty.error(helper.context, message, 0, title).show();
        }
    }

    public static void showWarningToast(ToastHelper helper, String message, boolean title, int icon) {

        if ((icon & 2) != 0) {
            title = true;
        }

        if (message == null) {
            i.a("message");
            throw null;
        } else {
            Toasty.warning(helper.context, message, 0, title).show();
        }
    }

    public static void showSuccessToast(ToastHelper helper, String message, boolean title) {
        // Mask 0 means the given title value is used as is.
        showSuccessToast(helper, message, title, 0);
    }

    public static void showErrorToast(ToastHelper helper, String message, boolean title) {
        showErrorToast(helper, message, title, 0);
    }

    public static void showWarningToast(ToastHelper helper, String message, boolean title) {
        showWarningToast(helper, message, title, 0);
    }

    public static void showSuccessToast(ToastHelper helper, String message) {
        // Without a title argument the flag is true.
        showSuccessToast(helper, message, true, 0);
    }

    public static void showErrorToast(ToastHelper helper, String message) {
        showErrorToast(helper, message, true, 0);
    }

    public static void showWarningToast(ToastHelper helper, String message) {
        showWarningToast(helper, message, true, 0);
    }

    public static void showSuccessToast$default(ToastHelper helper, String message, boolean title, int mask) {
        showSuccessToast(helper, message, title, mask);
    }

    public static void showErrorToast$default(ToastHelper helper, String message, boolean title, int mask) {
        showErrorToast(helper, message, title, mask);
    }

    public static void showWarningToast$default(ToastHelper helper, String message, boolean title, int mask) {
        showWarningToast(helper, message, title, mask);
    }

    public void showSuccessToast(String msg) {
        showSuccessToast(this, msg);
    }

    public void showErrorToast(String msg) {
        showErrorToast(this, msg);
    }

    public void showWarningToast(String msg) {
        showWarningToast(this, msg);
    }

    /**
     * Aliases for the show methods that add nothing of their own.
     */
    public void successToast(String msg) {
        showSuccessToast(msg);
    }

    public void errorToast(String msg) {
        showErrorToast(msg);
    }

    public void warningToast(String msg) {
        showWarningToast(msg);
    }

    /**
     * Plain platform toast, without the Toasty styling or the null check on the message.
     */
    public void toast(String msg) {
        android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
    }
}
