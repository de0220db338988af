/*
 * Loads circles into the circle list screen as a coroutine body bound to one activity. It copies
 * the id of the activity's user into the view model, then observes the result of a circle fetch
 * built on that view model. On a 200 response it replaces the activity's circle list, refreshes
 * the adapter and attaches the chat listener to each circle's chat node. A non-200 response hides
 * the list and toasts the server message. An exception during setup hides the list, toasts a fixed
 * message and logs the error.
 */
package app.circle.list;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.calterex.sysavio.data.db.model.Circle;
import com.calterex.sysavio.data.db.model.User;
import com.calterex.sysavio.data.network.responses.CircleResponse;
import com.calterex.sysavio.ui.activities.circle.list.CircleListActivity;

import app.di.ViewIds;
import app.delegates.ToastHelper;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.calterex.sysavio.ui.activities.circle.list.CircleListActivity$fetchMyCircles$1", f = "CircleListActivity.kt", l = {}, m = "invokeSuspend")
public final class FetchMyCirclesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create from the value passed in; the body never reads it.
    public CoroutineScope scope;

    public final CircleListActivity activity;


    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CircleListViewModel circleListViewModel = activity.viewModel;
            // The user is read first, so an exception here skips building the fetch and goes
            // straight to the catch below.
            circleListViewModel.userId = ((User) activity.user.getValue()).getId();
            CircleListViewModel circleListViewModel2 = activity.viewModel;
            // live data built from the circle fetch, observed by the activity
            u.a.a.a.a.a(null, 0L, (scope, continuation) -> new FetchCirclesCoroutine(circleListViewModel2).invoke(scope, continuation), 3).observe(activity, new Observer() {
                @Override
                public void onChanged(Object value) {
                    CircleResponse circleResponse = (CircleResponse) value;
                    // Null values are ignored, leaving the list and its visibility as they were.
                    if(circleResponse != null)
                    {
                        if(circleResponse.getStatus() == 200)
                        {
                            RecyclerView rvCircles = (RecyclerView) activity.findViewCached(ViewIds.rvCircles);
                            rvCircles.setVisibility(View.VISIBLE);
                            // A 200 response with no circles makes the list visible but keeps its
                            // previous contents.
                            if (!circleResponse.getCircles().isEmpty())
                            {

                                // Clearing before adding means each refresh replaces the list with
                                // exactly the circles in the response instead of appending to it.
                                activity.circles.clear();
                                activity.circles.addAll(circleResponse.getCircles());
                                activity.adapter.notifyDataSetChanged();
                                CircleListActivity circleListActivity = activity;
                                if (!circleListActivity.circles.isEmpty())
                                {
                                    /* Attach the chat listener to every circle */
                                    for(Circle circle : circleListActivity.circles)
                                    {
                                        // Each call adds a listener under the child named by
                                        // circleKey for that circle; the single chatListener
                                        // object receives updates for all circles.
                                        circleListActivity.chatsReference.child(circleListActivity.circleKey(circle)).addValueEventListener(circleListActivity.chatListener);
                                    }
                                }
                            }
                        } else {
                            RecyclerView rvCircles = (RecyclerView) activity.findViewCached(ViewIds.rvCircles);
                            rvCircles.setVisibility(View.GONE);
                            Lazy toastHelper = activity.toastHelper;
                            ToastHelper.showSuccessToast((ToastHelper) toastHelper.getValue(), circleResponse.getMessage(), false, 2);
                        }
                    }
                }
            });
        } catch (Exception exception) {
            // Reached when setup throws, for example during the user lookup. The list is hidden, a
            // fixed message is toasted and the exception is logged under the activity's tag.
            Lazy toastHelper = activity.toastHelper;
            ToastHelper.showSuccessToast((ToastHelper) toastHelper.getValue(), "Failed to load", false, 2);
            RecyclerView rvCircles = (RecyclerView) activity.findViewCached(ViewIds.rvCircles);
            rvCircles.setVisibility(View.GONE);
            Log.e("CircleListActivity", "ERROR", exception);
        }
        // The body has no suspension points, so it always completes at once with Unit.
        return Unit.INSTANCE;
    }



    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation builds a fresh instance through create and runs it immediately, with
        // Unit as the starting result.
        return ((FetchMyCirclesCoroutine) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The new instance shares this activity and the given completion, then records the scope.
        FetchMyCirclesCoroutine newCoroutine = new FetchMyCirclesCoroutine(activity, completion);
        newCoroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) newCoroutine;
    }

    public FetchMyCirclesCoroutine(CircleListActivity activity, Continuation completion) {
        // Arity 2 matches the scope and continuation arguments taken by invoke.
        super(2, completion);
        this.activity = activity;
    }
}
