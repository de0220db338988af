/*
 * Validates the phone number typed on the login screen and, if it passes, starts the check request
 * on the login view model. It runs as a coroutine body: create binds a scope and continuation to a
 * fresh copy, invoke runs that copy at once, and invokeSuspend does the work without ever
 * suspending. Before launching it writes the prefixed number and the country name back into the
 * activity, shows the loading group and disables the Next button, so the button cannot be tapped
 * again while the request starts.
 */
package app.login;

import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelKt;

import com.hbb20.CountryCodePicker;
import com.calterex.sysavio.ui.activities.login.LoginActivity;

import app.di.ViewIds;
import app.delegates.ToastHelper;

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

@DebugMetadata(c = "com.calterex.sysavio.ui.activities.login.LoginActivity$checkPhoneNumber$1", f = "LoginActivity.kt", l = {}, m = "invokeSuspend")
public final class CheckPhoneNumberCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginActivity activity;
    public CoroutineScope scope;

    // Arity 2 matches invoke's two arguments, the coroutine scope and the completion continuation.
    public CheckPhoneNumberCoroutine(LoginActivity loginActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = loginActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkParameterIsNotNull(continuation, "completion");
        CheckPhoneNumberCoroutine checkPhoneNumberCoroutine = new CheckPhoneNumberCoroutine(this.activity, continuation);
        checkPhoneNumberCoroutine.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) checkPhoneNumberCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for this scope and continuation and runs its body immediately,
        // resuming it with Unit.
        return ((CheckPhoneNumberCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure result, so the body runs only on a
        // normal start.
        ResultKt.throwOnFailure(obj);
        EditText phoneNumberField = (EditText) this.activity.getCachedView(ViewIds.etLoginPhoneNumber);
        Intrinsics.checkExpressionValueIsNotNull(phoneNumberField, "etLoginPhoneNumber");
        // Only an empty field is rejected here; whitespace-only input passes this test and goes on
        // to the length check.
        if (phoneNumberField.getText().toString().length() == 0) {
            ToastHelper.showWarningToast(this.activity.getToastMe(), "Enter phone number", false);
        } else {
            LoginActivity loginActivity = this.activity;
            EditText editText = (EditText) loginActivity.getCachedView(ViewIds.etLoginPhoneNumber);
            Intrinsics.checkExpressionValueIsNotNull(editText, "etLoginPhoneNumber");
            // The raw text is stored before the length check, so activity.phoneNumber holds it
            // even when the number is then rejected as invalid.
            loginActivity.phoneNumber = editText.getText().toString();
            // Length is counted on the raw text before any prefix: "12345" gets the invalid toast,
            // while "5551234567" (10 characters) passes.
            if (this.activity.phoneNumber.length() >= 10) {
                LoginActivity loginActivity2 = this.activity;
                CountryCodePicker countryCodePicker = (CountryCodePicker) loginActivity2.getCachedView(ViewIds.ccPicker);
                Intrinsics.checkExpressionValueIsNotNull(countryCodePicker, "ccPicker");
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(countryCodePicker.getSelectedCountryCode());
                stringBuilder.append(this.activity.phoneNumber);
                // The picker's country code is prepended with no separator; for example code "44"
                // and "7700900123" give "447700900123".
                loginActivity2.phoneNumber = stringBuilder.toString();
                loginActivity2 = this.activity;
                CountryCodePicker countryCodePicker2 = (CountryCodePicker) loginActivity2.getCachedView(ViewIds.ccPicker);
                Intrinsics.checkExpressionValueIsNotNull(countryCodePicker2, "ccPicker");
                String selectedCountryName = countryCodePicker2.getSelectedCountryName();
                Intrinsics.checkExpressionValueIsNotNull(selectedCountryName, "ccPicker.selectedCountryName");
                loginActivity2.countryName = selectedCountryName;
                Group group = (Group) this.activity.getCachedView(ViewIds.gpLoginLoading);
                Intrinsics.checkExpressionValueIsNotNull(group, "gpLoginLoading");
                // 0 is View.VISIBLE, so the loading spinner group appears before the request is
                // launched.
                group.setVisibility(0);
                Button button = (Button) this.activity.getCachedView(ViewIds.btnLoginPhoneNext);
                Intrinsics.checkExpressionValueIsNotNull(button, "btnLoginPhoneNext");
                button.setEnabled(false);
                LoginViewModel viewModel = LoginActivity.getViewModel(this.activity);
                String phoneNumber = this.activity.phoneNumber;
                // The number is copied into a local so the request gets the prefixed value as it
                // stood at launch; it runs in the view model's scope, not in this coroutine's
                // scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new CheckPhoneNumberRequest(viewModel, phoneNumber).execute((Continuation) cont));
            } else {
                ToastHelper.showWarningToast(this.activity.getToastMe(), "Phone number is not valid", false);
            }
        }
        return Unit.INSTANCE;
    }
}
