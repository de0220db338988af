// Stand-in for com.github.florent37.runtimepermission.RuntimePermission (runtime-permission is not served): asks the
// framework for permissions and reports the outcome as a PermissionResult (d.e.a.a.b).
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

import d.e.a.a.b;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RuntimePermission {

    private static final AtomicInteger REQUESTS = new AtomicInteger();

    /** The asking activity (activityReference). */
    public final Reference<FragmentActivity> a_4;
    private final String[] permissions;
    private final Function1<? super b, Unit> accepted;
    private Function1<? super b, Unit> declined;

    public RuntimePermission(FragmentActivity activity, String[] permissions, Function1<? super b, Unit> accepted) {
        this.a_4 = new WeakReference<>(activity);
        this.permissions = permissions;
        this.accepted = accepted;
    }

    public void setDeclined(Function1<? super b, Unit> declined) {
        this.declined = declined;
    }

    /** ask (also askAgain) under its shrunk name. */
    public void a() {
        FragmentActivity activity = a_4.get();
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
        b permissionResult = new b(this, denied, foreverDenied);
        if (denied.isEmpty() && foreverDenied.isEmpty()) {
            accepted.invoke(permissionResult);
        } else if (declined != null) {
            declined.invoke(permissionResult);
        }
    }
}
