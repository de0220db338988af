// Shrunk grab-bag of static functions from several libraries (kotlin-stdlib, kotlinx-coroutines,
// kotlinx-coroutines-play-services) and the app's own Group.setAllOnClickListener. An int `mask` marks the arguments
// left at their defaults, bit n for the n-th parameter.
package d.f.a.a.d.n.u;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.calterex.sysavio.internal.GroupExtensionsKt;
import com.google.android.gms.tasks.Task;

import java.io.Closeable;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.tasks.TasksKt;

/**
 * Each method passes its arguments straight to the library or app function it stands for and adds
 * no checks of its own.
 */
public final class b {
    private b() {}

    public static int a(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /**
     * The Lazy from kotlin's lazy is returned wrapped in z.d_2, not as is.
     */
    public static <T> z.d_2<T> a(Function0<? extends T> initializer) {
        return z.d_2.of(LazyKt.lazy(initializer));
    }

    public static <T> List<T> b(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> f(T element) {
        return CollectionsKt.listOf(element);
    }

    public static void i(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job a(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object unused) {
        return BuildersKt.launch(scope,
                (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start,
                block);
    }

    public static void a(Job job, CancellationException cause, int mask, Object unused) {
        job.cancel((mask & 1) != 0 ? null : cause);
    }

    public static <T> Deferred<T> a(Task<T> task) {
        return TasksKt.asDeferred(task);
    }

    public static void a(Group group, View.OnClickListener listener) {
        GroupExtensionsKt.setAllOnClickListener(group, listener);
    }
}
