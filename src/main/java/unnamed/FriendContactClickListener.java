/*
 * Click handler on the main screen that starts a call or a text to a friend. It puts "+" in front
 * of the friend's phone and sends the number to the dialer or SMS app through an implicit intent,
 * and shows a toast through the host's helper if the SMS intent fails. Host and friend are kept as
 * Object and cast on each click.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.delegates.ToastHelper;
import com.calterex.sysavio.data.db.model.Friend;
import com.calterex.sysavio.ui.activities.main.MainActivity;

// Mode 0 opens the dialer for the friend, mode 1 opens an SMS composer.
public final class FriendContactClickListener implements View.OnClickListener {
    public final int mode;
    public final Object friend;
    public final Object host;

    /**
     * The parameter order is host then friend, unlike the field order; callers must pass them in
     * this order.
     */
    public FriendContactClickListener(int mode, Object host, Object friend) {
        this.mode = mode;
        this.friend = friend;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        switch (this.mode) {
            case 0:
                // Logs the raw number before the "+" is added, so a null phone shows up as "Phone:
                // null".
                Log.d("PhoneNumber", "Phone: " + ((Friend) friend).getPhone());
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:+" + ((Friend) friend).getPhone()));
                // Starts the call screen only if an app resolves the intent; otherwise the click
                // is silently ignored.
                if (intent.resolveActivity(((MainActivity) host).getPackageManager()) != null) {
                    ((MainActivity) host).startActivity(intent);
                }
                break;
            case 1:
                // No resolve check here: any exception from startActivity, such as when no app
                // handles smsto, is caught and turned into a toast.
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:+"+((Friend) friend).getPhone()));
                    sendIntent.putExtra("sms_body", "");
                    ((MainActivity) host).startActivity(sendIntent);
                } catch (Exception exception) {
                    ToastHelper.showSuccessToast(MainActivity.getToastHelper((MainActivity) host), "Failed to send sms", false, 2);
                }
                break;
            default:
                throw null;
        }
    }
}
