/*
 * Compares the instance-ID token from a finished Firebase task with the token on the activity's
 * user and, only when they differ, launches UpdateUserTokenTask in the activity's coroutine scope.
 */
package app.main;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;
import com.calterex.sysavio.ui.activities.main.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainTokenListener<TResult> implements OnCompleteListener<InstanceIdResult> {
    public final MainActivity activity;

    public MainTokenListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onComplete(Task<InstanceIdResult> task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        // Failed tasks, null results and null tokens are all dropped: nothing is launched and
        // nothing is logged.
        if (task.isSuccessful()) {
            InstanceIdResult instanceIdResult = task.getResult();
            String token = instanceIdResult != null ? instanceIdResult.getToken() : null;
            if (token != null) {
                // token is non-null at this point, so a user whose stored token is null always
                // triggers an update.
                if (!Intrinsics.areEqual(token, MainActivity.getUser(this.activity).getToken())) {
                    MainActivity mainActivity = this.activity;
                    BuildersKt.launch(mainActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UpdateUserTokenTask(mainActivity, token).run(continuation));
                }
            }
        }
    }
}
