// Stand-in for com.github.florent37.runtimepermission.PermissionResult under its shrunk name d.e.a.a.b
// (runtime-permission is not served): which asked permissions were denied.
package d.e.a.a;

import com.github.florent37.runtimepermission.RuntimePermission;

import java.util.List;

public class b {

    /** The request this answers (runtimePermission). */
    public final RuntimePermission a;
    private final List<String> denied;
    private final List<String> foreverDenied;

    public b(RuntimePermission runtimePermission, List<String> denied, List<String> foreverDenied) {
        this.a = runtimePermission;
        this.denied = denied;
        this.foreverDenied = foreverDenied;
    }

    /** hasDenied under its shrunk name: some permission was denied and may be asked again. */
    public boolean a() {
        return !denied.isEmpty();
    }

    /** hasForeverDenied under its shrunk name: some permission was denied for good. */
    public boolean b() {
        return !foreverDenied.isEmpty();
    }

    @Override
    public String toString() {
        return "PermissionResult(denied=" + denied + ", foreverDenied=" + foreverDenied + ")";
    }
}
