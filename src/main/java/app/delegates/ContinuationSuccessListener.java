/*
 * Resumes the stored continuation with the Task's result as its value; ContinuationFailureListener
 * handles the failure side.
 */
package app.delegates;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationSuccessListener<TResult> implements OnSuccessListener {
    public final CancellableContinuation $continuation;

    @Override
    public final void onSuccess(Object result) {
        this.$continuation.resumeWith(result);
    }

    public ContinuationSuccessListener(CancellableContinuation $continuation) {
        this.$continuation = $continuation;
    }
}
