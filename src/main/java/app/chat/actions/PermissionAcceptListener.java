/*
 * Dialog button handler that asks for the permissions again through the RuntimePermission held by
 * the given PermissionResult, so a denied request can be retried from the same result.
 */
package app.chat.actions;

import android.content.DialogInterface;

import com.github.florent37.runtimepermission.PermissionResult;

public final class PermissionAcceptListener implements DialogInterface.OnClickListener {
    public final PermissionResult result;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.result.runtimePermission.ask();
    }

    public PermissionAcceptListener(PermissionResult result) {
        this.result = result;
    }
}
