/*
 * Reacts to a runtime-permission result in the chat screen. The method b logs every result as an
 * error and checks it in two separate steps: if any permission was denied it offers a yes/no
 * dialog, and if any was denied forever it opens the app's system settings page. The two checks
 * are independent, so one result can both show the dialog and open settings.
 */
package app.chat.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.calterex.sysavio.ui.activities.message.chat.ChatActivity;
import com.github.florent37.runtimepermission.PermissionResult;

import z.p.b.l;
import z.p.c.i;
import z.p.c.j;

public final class PermissionResultHandler extends j implements l {
    public final ChatActivity activity;

    @Override
    public Object b(Object o) {
        PermissionResult t = (PermissionResult) o;
        if (t == null) {
            i.a("t");
            throw null;
        }
        Log.e("ChatActivity", "ERROR: " + t);
        // Yes hands this same result to PermissionAcceptListener so the request is asked again; no
        // uses the shared dismiss listener and only closes the dialog.
        if (t.hasDenied()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("Please accept our permissions");
            PermissionAcceptListener acceptListener = new PermissionAcceptListener(t);
            builder.setPositiveButton("yes", acceptListener);
            DismissClickListener dismissListener = DismissClickListener.instance;
            builder.setNegativeButton("no", dismissListener);
            builder.create().show();
        }
        if (t.hasForeverDenied()) {
            // Open the app's system settings page
            Activity activity = (FragmentActivity) t.runtimePermission.activityReference.get();
            if (activity != null) {
                activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null)));
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public PermissionResultHandler(ChatActivity chatActivity) {
        super(1);
        this.activity = chatActivity;
    }
}
