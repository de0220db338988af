/*
 * Handles completion of a Firebase instance-ID token task by recording the outcome in a static
 * field on AddressResolver.
 */
package app.login;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import app.delegates.AddressResolver;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared instance with no state of its own; it writes the instance-ID token into
 * AddressResolver.fcmToken.
 */
public final class FcmTokenListener<TResult> implements OnCompleteListener<InstanceIdResult> {
    public static final FcmTokenListener instance = new FcmTokenListener<>();

    @Override
    public final void onComplete(Task<InstanceIdResult> task) {
        String str;
        Intrinsics.checkParameterIsNotNull(task, "task");
        // On success with a null result or a null token the stored value is left as it was; only a
        // failed task overwrites it, with the fixed marker string below.
        if (task.isSuccessful()) {
            InstanceIdResult instanceIdResult = task.getResult();
            if (instanceIdResult != null) {
                str = instanceIdResult.getToken();
                if (str != null) {
                    AddressResolver.fcmToken = str;
                    return;
                }
                return;
            }
            return;
        }
        AddressResolver.fcmToken = "failedtoretrievetoken";
    }
}
