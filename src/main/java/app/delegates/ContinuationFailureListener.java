package app.delegates;

import d.f.a.a.m.f;

import r.a.p;

import z.p.c.i;

/**
 * Hands a task failure to $continuation; a null exception is rejected before that.
 */
public final class ContinuationFailureListener implements f {
    public final p $continuation;

    @Override
    public final void onFailure(Exception it) {
        if (it == null) {
            i.a("exception");
            throw null;
        }
        $continuation.a(kotlin.ResultKt.createFailure(it));
    }

    public ContinuationFailureListener(p $continuation) {
        this.$continuation = $continuation;
    }
}
