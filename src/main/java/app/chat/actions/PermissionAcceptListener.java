package app.chat.actions;

import android.content.DialogInterface;

public final class PermissionAcceptListener implements DialogInterface.OnClickListener {
    public final d.e.a.a.b result;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.result.a.a();
    }

    public PermissionAcceptListener(d.e.a.a.b result) {
        this.result = result;
    }
}
