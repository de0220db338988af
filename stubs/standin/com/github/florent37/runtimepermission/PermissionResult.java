// Stand-in for com.github.florent37.runtimepermission.PermissionResult (runtime-permission is not served): which asked
// permissions were denied.
package com.github.florent37.runtimepermission;

import java.util.List;

/**
 * The library's class also offers askAgain and goToSettings; this stub has neither.
 */
public class PermissionResult {

    /** The request this answers. */
    public final RuntimePermission runtimePermission;
    private final List<String> denied;
    private final List<String> foreverDenied;

    public PermissionResult(RuntimePermission runtimePermission, List<String> denied, List<String> foreverDenied) {
        this.runtimePermission = runtimePermission;
        this.denied = denied;
        this.foreverDenied = foreverDenied;
    }

    /** Some permission was denied and may be asked again. */
    public boolean hasDenied() {
        return !denied.isEmpty();
    }

    /** Some permission was denied for good. */
    public boolean hasForeverDenied() {
        return !foreverDenied.isEmpty();
    }

    @Override
    public String toString() {
        return "PermissionResult(denied=" + denied + ", foreverDenied=" + foreverDenied + ")";
    }
}
