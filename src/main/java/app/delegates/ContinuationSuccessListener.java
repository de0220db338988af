package app.delegates;

import d.f.a.a.m.g;

import r.a.p;

/**
 * Hands a successful task result to $continuation unchanged.
 */
public final class ContinuationSuccessListener<TResult> implements g {
    public final p $continuation;

    @Override
    public final void onSuccess(Object result) {
        this.$continuation.a((Object) result);
    }

    public ContinuationSuccessListener(p $continuation) {
        this.$continuation = $continuation;
    }
}
