/*
 * Starts the phone number verification request on the login view model, with no input checks of
 * its own. create builds a fresh copy bound to the given scope and continuation, invoke runs that
 * copy at once, and invokeSuspend launches the request without suspending and returns Unit.
 */
package app.login;

import com.calterex.sysavio.ui.activities.login.LoginActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

@DebugMetadata(c = "com.calterex.sysavio.ui.activities.login.LoginActivity$verifyPhoneNumber$1", f = "LoginActivity.kt", l = {}, m = "invokeSuspend")
public final class VerifyPhoneNumberCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginActivity activity;
    public CoroutineScope scope;

    public VerifyPhoneNumberCoroutine(LoginActivity loginActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = loginActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkParameterIsNotNull(continuation, "completion");
        VerifyPhoneNumberCoroutine verifyPhoneNumberCoroutine = new VerifyPhoneNumberCoroutine(this.activity, continuation);
        verifyPhoneNumberCoroutine.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) verifyPhoneNumberCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VerifyPhoneNumberCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure result instead of launching the
        // request.
        ResultKt.throwOnFailure(obj);
        LoginViewModel viewModel = LoginActivity.getViewModel(this.activity);
        // Uses whatever number the activity holds at this moment; CheckPhoneNumberCoroutine writes
        // it there with the country code already prefixed.
        String phoneNumber = this.activity.phoneNumber;
        // The request runs in the view model's scope, so this body returns as soon as the launch
        // is made and does not wait for the result.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new VerifyPhoneNumberRequest(viewModel, phoneNumber).execute((Continuation) cont));
        return Unit.INSTANCE;
    }
}
