package app.base;

import android.os.Bundle;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

import r.a.d0;
import r.a.g1;
import r.a.q0;
import r.a.w1;

import v.b.k.g;

import z.n.f;
import z.p.c.i;

/**
 * Base activity whose coroutine scope is tied to a job it creates in onCreate and cancels in
 * onDestroy.
 */
public abstract class CoroutineScopeActivity extends g implements d0 {
    public g1 job;

    @Override
    public f c() {
        z.n.a context = q0.a();
        g1 job = this.job;
        if (job != null) {
            return context.plus(job);
        }
        i.b("job");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each onCreate replaces the job with a new one, so work started under an earlier job is
        // not tied to the new one.
        this.job = new w1(null);
    }

    @Override
    public void onDestroy() {
        // The job must have been set by onCreate, or this reaches the throw.
        super.onDestroy();
        g1 job = this.job;
        if (job != null) {
            // cancel the children first, then the job itself
            for (Iterator<Job> iterator = job.getChildren().iterator(); iterator.hasNext();) {
                Job child = iterator.next();
                child.cancel((CancellationException) null);
            }
            d.f.a.a.d.n.u.b.a(job, null, 1, null);
        } else {
            i.b("job");
            throw null;
        }
    }
}
