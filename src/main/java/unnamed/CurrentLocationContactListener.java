/*
 * Click handler that lets the user reach a friend from the location screen. It puts "+" in front
 * of the friend's phone and hands the number to the dialer or the SMS app through an implicit
 * intent. The activity and friend are stored as Object and cast on each click.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.delegates.ToastHelper;
import com.calterex.sysavio.data.db.model.Friend;
import com.calterex.sysavio.ui.activities.history.CurrentLocationActivity;

// Mode 0 opens the dialer for the friend, mode 1 opens an SMS composer.
public final class CurrentLocationContactListener implements View.OnClickListener {
    public final int mode;
    public final Object activity;
    public final Object friend;

    public CurrentLocationContactListener(int mode, Object activity, Object friend) {
        this.mode = mode;
        this.activity = activity;
        this.friend = friend;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // ACTION_DIAL only fills in the number, and the user still has to press call; a
                // phone of "123" becomes tel:+123.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:+" + ((Friend) this.friend).getPhone()));
                // The dialer starts only if some app resolves the intent, so on a device without
                // one the click does nothing instead of throwing.
                if (intent.resolveActivity(((CurrentLocationActivity) this.activity).getPackageManager()) != null) {
                    ((CurrentLocationActivity) this.activity).startActivity(intent);
                }
                break;
            case 1:
                // This branch does not pre-check for an SMS app; any exception from starting the
                // composer is caught and shown as a toast instead.
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:+"+((Friend) friend).getPhone()));
                    // An empty sms_body opens the composer with no text filled in.
                    sendIntent.putExtra("sms_body", "");
                    ((CurrentLocationActivity) this.activity).startActivity(sendIntent);
                } catch (Exception exception) {
                    ToastHelper.showSuccessToast(((CurrentLocationActivity) this.activity).getTs(), "Failed to send sms", false, 2);
                }
                break;
            default:
                throw null;
        }
    }
}
