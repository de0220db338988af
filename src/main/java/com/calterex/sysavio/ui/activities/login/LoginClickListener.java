/*
 * Routes every button click on the login screen to a LoginActivity action selected by the index
 * fixed at construction, and handles code submission itself. That branch reads the typed code,
 * compares it with the one kept by the view model, and opens either ForgotPasswordActivity or
 * RegisterActivity depending on the forgotPassword flag, finishing the login screen.
 */
package com.calterex.sysavio.ui.activities.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.calterex.sysavio.R;
import app.delegates.ToastHelper;
import com.calterex.sysavio.ui.activities.forgot.ForgotPasswordActivity;
import com.calterex.sysavio.ui.activities.register.RegisterActivity;

/** Click handler shared by the login screen's buttons, selected by index. */
public final class LoginClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Stored as Object and cast to LoginActivity in every case, so it must always be that
     * activity.
     */
    public final Object target;

    public LoginClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                LoginActivity.checkPhoneNumber((LoginActivity) target);
                return;
            }
            case 1: {
                LoginActivity.login((LoginActivity) target);
                return;
            }
            case 2: {
                LoginActivity.requestVerificationCode((LoginActivity) target);
                return;
            }
            case 3: {
                LoginActivity activity = (LoginActivity) target;
                String fieldVerificationCode = ((EditText) activity.getCachedView(R.id.etVerificationPin)).getText().toString();

                if (fieldVerificationCode.length() == 0) {
                    ToastHelper.showWarningToast$default(activity.getToastMe(), "Enter verification code", false, 2);
                } else if (!fieldVerificationCode.equals(LoginActivity.getViewModel(activity).verificationCode)) {
                    ToastHelper.showWarningToast$default(activity.getToastMe(), "Verification code did not match", false, 2);
                } else if (LoginActivity.getViewModel(activity).forgotPassword) {
                    Intent forgotActivityIntent = new Intent(activity, ForgotPasswordActivity.class);
                    activity.startActivity(forgotActivityIntent);
                    activity.finish();
                } else {
                    Intent registerActivityIntent = new Intent(activity, RegisterActivity.class);
                    // The country name is forwarded to registration under "intent_country_name".
                    registerActivityIntent.putExtra("intent_country_name", activity.countryName);
                    activity.startActivity(registerActivityIntent);
                    activity.finish();
                }
                return;
            }
            case 4: {
                LoginActivity.openPolicy((LoginActivity) target);
                return;
            }
            default:
                // An index outside 0 to 4 throws a NullPointerException.
                throw null;
        }
    }
}
