// Stand-in for com.github.florent37.runtimepermission.RuntimePermission (runtime-permission is not served): asks the
// framework for permissions and reports the outcome as a PermissionResult.
package com.github.florent37.runtimepermission;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RuntimePermission {

    private static final AtomicInteger REQUESTS = new AtomicInteger();

    /** The asking activity. */
    public final Reference<FragmentActivity> activityReference;
    private final String[] permissions;
    private final Function1<? super PermissionResult, Unit> accepted;
    private Function1<? super PermissionResult, Unit> declined;

    public RuntimePermission(FragmentActivity activity, String[] permissions, Function1<? super PermissionResult, Unit> accepted) {
        this.activityReference = new WeakReference<>(activity);
        this.permissions = permissions;
        this.accepted = accepted;
    }

    public void setDeclined(Function1<? super PermissionResult, Unit> declined) {
        this.declined = declined;
    }

    /** Asks for the permissions (also used to ask again). */
    public void ask() {
        FragmentActivity activity = activityReference.get();
        if (activity == null) {
            return;
        }
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        launcher.add(activity.getActivityResultRegistry().register("runtimepermission_" + REQUESTS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get(0).unregister();
                    report(activity, result);
                }));
        launcher.get(0).launch(permissions);
    }

    private void report(FragmentActivity activity, Map<String, Boolean> result) {
        List<String> denied = new ArrayList<>();
        List<String> foreverDenied = new ArrayList<>();
        for (String permission : permissions) {
            if (!Boolean.TRUE.equals(result.get(permission))) {
                (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) ? denied : foreverDenied).add(permission);
            }
        }
        PermissionResult permissionResult = new PermissionResult(this, denied, foreverDenied);
        if (denied.isEmpty() && foreverDenied.isEmpty()) {
            accepted.invoke(permissionResult);
        } else if (declined != null) {
            declined.invoke(permissionResult);
        }
    }
}
