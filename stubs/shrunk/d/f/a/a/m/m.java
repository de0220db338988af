// Shrunk name of com.google.android.gms.tasks.TaskExecutors.
package d.f.a.a.m;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class m {
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private m() {}
}
