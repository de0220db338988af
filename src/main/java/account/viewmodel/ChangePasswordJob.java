/*
 * Coroutine body for a change-password request. It reads the saved user from preferences as JSON
 * and takes the current and new passwords from the activity's two text fields. It then either
 * shows a warning toast for an empty field or starts the password-change coroutine in the view
 * model's scope with the user's phone number. create builds a fresh copy bound to the given scope,
 * invoke chains create and invokeSuspend, and invokeSuspend does all the work in one pass without
 * suspending.
 */
package account.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.calterex.sysavio.data.db.model.User;
import com.calterex.sysavio.ui.activities.account.AccountActivity;

import app.di.ViewIds;
import app.delegates.PreferenceStore;
import app.delegates.ToastHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.calterex.sysavio.ui.activities.account.AccountActivity$changePassword$1", f = "AccountActivity.kt", l = {}, m = "invokeSuspend")
public final class ChangePasswordJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final AccountActivity activity;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ChangePasswordJob job = new ChangePasswordJob(activity, completion);
        job.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation<?>) job;
    }

    @Override
    public Object invoke(Object scopeValue, Object completion) {
        return ((ChangePasswordJob) (Object) create(scopeValue, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        d.f.a.a.d.n.u.b.i(result);
        // The user is stored as JSON under pref_user; with the empty default Gson returns null,
        // which ends in the NullPointerException below.
        Object value = activity.sharedPref$delegate.getValue();
        String userJson = ((PreferenceStore) value).getString("pref_user", "");
        User user = new Gson().fromJson(userJson, User.class);
        String phone = user != null ? user.getPhone() : null;
        if (phone != null) {
            TextInputEditText currentPasswordView = (TextInputEditText) activity.findCachedViewById(ViewIds.etCurrentPassword);
            String currentPassword = String.valueOf(currentPasswordView.getText());
            TextInputEditText newPasswordView = (TextInputEditText) activity.findCachedViewById(ViewIds.etNewPassword);
            // The new password is written to the activity before validation, so activity.password
            // changes even when a warning toast is shown.
            activity.password = String.valueOf(newPasswordView.getText());
            Log.d("AccountActivity", phone);
            // The current password is checked first, so if both fields are empty only the
            // current-password warning appears.
            if (TextUtils.isEmpty(currentPassword)) {
                ToastHelper.showWarningToast$default(activity.getToastMe(), "Enter current password", false, 2);
            } else if (!TextUtils.isEmpty(activity.password)) {
                AccountViewModel viewModel = activity.viewModel;
                String password = activity.password;
                // phone, currentPassword and password are captured as locals, so the launched
                // coroutine uses the values read here rather than later changes to
                // activity.password.
                d.f.a.a.d.n.u.b.a(u.a.a.a.a.a(viewModel), null, null, (scope, cont) -> ChangePasswordCoroutineKt.changePasswordCoroutine(viewModel, phone, currentPassword, password, (Continuation) cont), 3, null);
            } else {
                ToastHelper.showWarningToast$default(activity.getToastMe(), "Enter new password", false, 2);
            }
            return Unit.INSTANCE;
        }
        // Reached when there is no stored user or the user has no phone; no toast is shown and no
        // request starts.
        throw new NullPointerException();
    }

    // The 2 passed to SuspendLambda is the arity, matching the scope and continuation arguments of
    // invoke.
    public ChangePasswordJob(AccountActivity accountActivity, Continuation completion) {
        super(2, completion);
        this.activity = accountActivity;
    }
}
