package app.chat.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AlertController;

import com.calterex.sysavio.ui.activities.message.chat.ChatActivity;

import z.p.b.l;
import z.p.c.i;
import z.p.c.j;

public final class PermissionResultHandler extends j implements l {
    public final ChatActivity activity;

    @Override
    public Object b(Object o) {
        // A null argument never returns normally.
        d.e.a.a.b t = (d.e.a.a.b) o;
        if (t == null) {
            i.a("t");
            throw null;
        }
        Log.e("ChatActivity", "ERROR: " + t);
        // The two checks are independent, so one result can both show the dialog and open
        // settings.
        if (t.a()) {
            v.b.k.f.a builder = new v.b.k.f.a(activity);
            builder.a.h = "Please accept our permissions";
            // Only "yes" forwards to the result; "no" just dismisses the dialog.
            PermissionAcceptListener acceptListener = new PermissionAcceptListener(t);
            AlertController.b params = builder.a;
            params.i = "yes";
            params.j = acceptListener;
            DismissClickListener dismissListener = DismissClickListener.instance;
            params.k = "no";
            params.l = dismissListener;
            builder.a().show();
        }
        if (t.b()) {
            // Open the app's system settings page
            Activity activity = (v.n.d.c) t.a.a_4.get();
            if (activity != null) {
                activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null)));
            }
        }
        return z.l.a;
    }

    public PermissionResultHandler(ChatActivity chatActivity) {
        super(1);
        this.activity = chatActivity;
    }
}
