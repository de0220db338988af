/*
 * Gives each subclass activity a coroutine scope on the main dispatcher that follows the
 * activity's lifetime. onCreate creates a new Job, getCoroutineContext adds that Job to
 * Dispatchers.getMain(), and onDestroy cancels each child of the Job before passing the Job to
 * d.f.a.a.d.n.u.b.a.
 */
package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import z.p.c.i;

public abstract class CoroutineScopeActivity extends AppCompatActivity implements CoroutineScope {
    public Job job;

    @Override
    public CoroutineContext getCoroutineContext() {
        CoroutineContext context = Dispatchers.getMain();
        Job job = this.job;
        if (job != null) {
            // Coroutines launched from this scope become children of this Job, which is how
            // onDestroy reaches them.
            return context.plus(job);
        }
        // The Job only exists once onCreate has run, so an earlier call lands here, calls i.b and
        // throws a NullPointerException.
        i.b("job");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.job = JobKt.Job(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Job job = this.job;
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
