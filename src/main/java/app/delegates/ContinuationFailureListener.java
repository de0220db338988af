/*
 * Bridges a Play Services Task failure to a suspended coroutine: onFailure resumes the stored
 * continuation with a failure Result wrapping the exception, so the awaiting coroutine sees that
 * exception thrown.
 */
package app.delegates;

import com.google.android.gms.tasks.OnFailureListener;

import kotlinx.coroutines.CancellableContinuation;

import z.p.c.i;

public final class ContinuationFailureListener implements OnFailureListener {
    public final CancellableContinuation $continuation;

    @Override
    public final void onFailure(Exception it) {
        if (it == null) {
            i.a("exception");
            throw null;
        }
        $continuation.resumeWith(kotlin.ResultKt.createFailure(it));
    }

    public ContinuationFailureListener(CancellableContinuation $continuation) {
        this.$continuation = $continuation;
    }
}
