/*
 * Receives the result of a Firebase instance-id request and writes the outcome to the static
 * AddressResolver.fcmToken. A failed task logs its exception and stores the fixed string
 * failedtoretrievetoken; a successful task stores the token only when one is present, otherwise
 * the previous value stays.
 */
package app.register;

import android.util.Log;

import app.delegates.AddressResolver;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import z.p.c.i;

/**
 * Shared stateless instance that stores the fetched token in AddressResolver.fcmToken.
 */
public final class FcmTokenCompleteListener<TResult> implements OnCompleteListener<InstanceIdResult> {
    public static final FcmTokenCompleteListener INSTANCE = new FcmTokenCompleteListener<>();

    @Override
    public final void onComplete(Task<InstanceIdResult> task) {
        if (task == null) {
            i.a("task");
            throw null;
        } else if (!task.isSuccessful()) {
            Log.e("RegisterActivity", "getInstanceId failed", task.getException());
            AddressResolver.fcmToken = "failedtoretrievetoken";
        } else {
            InstanceIdResult result = task.getResult();
            String token = result != null ? result.getToken() : null;
            if (token != null) {
                AddressResolver.fcmToken = token;
            }
            // Only whether a token arrived is logged, never the token itself; when none arrived
            // the message ends with the text null.
            Log.d("RegisterActivity", "Firebase Token: " + (token != null ? "received" : null));
        }
    }
}
