/*
 * Runs the login screen as three steps that swap visible view groups: phone number, password, and
 * verification code. Button clicks go through LoginClickListener to static helpers here, which
 * start coroutines or a view-model job; results come back through the ResultCallback methods
 * onDone, onSuccess and onError, since onCreate registers this activity as the view model's state.
 * onSuccess picks the next step from the response type and, after a login, stores the phone
 * number, password and Gson-serialized user in the preference store before leaving the screen. The
 * view model fields verificationCode and forgotPassword carry the code step's outcome to
 * LoginClickListener, which decides where a matching code leads.
 */
package com.calterex.sysavio.ui.activities.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.firebase.iid.FirebaseInstanceId;
import com.hbb20.CountryCodePicker;
import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.User;
import com.calterex.sysavio.data.network.responses.CheckPhoneNumberResponse;
import com.calterex.sysavio.data.network.responses.LoginResponse;
import com.calterex.sysavio.data.network.responses.VerifyPhoneResponse;
import app.delegates.AddressResolver;
import app.delegates.PreferenceStore;
import app.delegates.ResultCallback;
import app.delegates.ToastHelper;
import app.base.CoroutineScopeActivity;
import app.login.CheckPhoneNumberCoroutine;
import app.login.DoLoginCoroutine;
import app.login.FcmTokenListener;
import app.login.LoginViewModel;
import app.login.LoginViewModelFactory;
import app.login.VerifyPhoneNumberCoroutine;
import com.calterex.sysavio.ui.activities.circle.createorjoin.CreateOrJoinCircleActivity;
import com.calterex.sysavio.ui.activities.main.MainActivity;
import com.calterex.sysavio.ui.activities.policy.PolicyActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.InstanceIdResult;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.concurrent.Future;

import kotlinx.coroutines.Job;

import s.a.a.n;
import s.a.a.o0.c;
import s.a.a.q;
import s.a.a.u_2;
import s.a.a.z_2;

import v.q.k0;
import v.q.l0;

import z.d_2;
import z.p.c.o;
import z.p.c.r_2;
import z.r.e;

/**
 * Login screen: checks the phone number first, then signs in with a password
 * or confirms a verification code.
 */
public final class LoginActivity extends CoroutineScopeActivity implements q, ResultCallback {

    public LoginViewModel viewModel;
    public String phoneNumber = "";
    public String countryName;
    public String password = "";

    /**
     * Each delegate here is read through getValue and built with the matching entry of properties;
     * index 0 describes this field, and 1 to 4 the four fields below, in the order the static
     * block fills the array.
     */
    public final d_2 kodein = d.f.a.a.d.n.u.b.a(new c(this));

    /**
     * The properties array is filled by the static initializer, which runs before any instance
     * field, so these index reads never see a null array.
     */
    public final d_2 sharedPref = a0.j0.d_2.a(this, s.a.a.a.a(new SharedPrefType()), null).a(this, properties[1]);
    public final d_2 toastMe = a0.j0.d_2.a(this, s.a.a.a.a(new ToastMeType()), null).a(this, properties[2]);
    public final d_2 gson = a0.j0.d_2.a(this, s.a.a.a.a(new GsonType()), null).a(this, properties[3]);
    public final d_2 loginViewModelFactory = a0.j0.d_2.a(this, s.a.a.a.a(new LoginViewModelFactoryType()), null).a(this, properties[4]);

    @Override
    public u_2<?> f() {
        return s.a.a.b.c;
    }

    @Override
    public n b() {
        // Returns the object held by kodein, cast to n, as interface q requires.
        return (n) kodein.getValue();
    }

    @Override
    public z_2 e() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }

        //Initialize the view model
        LoginViewModelFactory factory = (LoginViewModelFactory) loginViewModelFactory.getValue();
        androidx.lifecycle.ViewModel model = new l0(this, factory).a(LoginViewModel.class);
        this.viewModel = (LoginViewModel) model;
        // Lets the view model report back through this activity's onDone, onSuccess and onError.
        viewModel.state = this;

        String titlePhoneNumber = getString(R.string.title_phone_number);
        TextView mToolbarTitle = (TextView) getCachedView(R.id.tvToolbarTitle);
        mToolbarTitle.setText(titlePhoneNumber);

        // Always opens on the phone-number step, with the password and loading groups hidden.
        showStep(false);

        // Set up the login form.
        ((Button) getCachedView(R.id.btnLoginPhoneNext)).setOnClickListener(new LoginClickListener(0, this));
        ((Button) getCachedView(R.id.btnLogin)).setOnClickListener(new LoginClickListener(1, this));
        ((TextView) getCachedView(R.id.tvForgotPassword)).setOnClickListener(new LoginClickListener(2, this));
        ((Button) getCachedView(R.id.btnVerify)).setOnClickListener(new LoginClickListener(3, this));

        ((EditText) getCachedView(R.id.etLoginPassword)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Enabled only from 6 characters, the same minimum login() checks; 5 characters
                // keeps the button disabled.
                if (charSequence != null)
                    ((Button) getCachedView(R.id.btnLogin)).setEnabled(charSequence.length() >= 6);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ((EditText) getCachedView(R.id.etVerificationPin)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked here; the code itself is compared in
                // LoginClickListener case 3.
                if (s != null)
                    ((Button) getCachedView(R.id.btnVerify)).setEnabled(s.length() >= 4);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        CountryCodePicker ccPicker = (CountryCodePicker) getCachedView(R.id.ccPicker);
        // Linking the phone field lets the picker judge the number as it is typed, so Next stays
        // enabled only while the number is valid.
        ccPicker.registerCarrierNumberEditText((EditText) getCachedView(R.id.etLoginPhoneNumber));
        ccPicker.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
            @Override
            public void onValidityChanged(boolean isValidNumber) {
                ((Button) getCachedView(R.id.btnLoginPhoneNext)).setEnabled(isValidNumber);
            }
        });


        ((TextView) getCachedView(R.id.tvPrivacyPolicy)).setOnClickListener(new LoginClickListener(4, this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetch the FCM token only when it is not known yet
        if (AddressResolver.fcmToken.length() == 0) {
            FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
            Task<InstanceIdResult> task = instanceId.getInstanceId();

            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, FcmTokenListener.instance);
        }
    }

    public static final void openPolicy(LoginActivity activity) {
        Intent policyIntent = new Intent(activity, PolicyActivity.class);
        activity.startActivity(policyIntent);
    }

    public static final Job checkPhoneNumber(LoginActivity activity) {
        // Starts the phone-number check for this activity and returns its Job; the click listener
        // ignores the Job.
        return d.f.a.a.d.n.u.b.a(activity, null, null, new CheckPhoneNumberCoroutine(activity, null), 3, null);
    }

    public static final Job requestVerificationCode(LoginActivity activity) {
        // Same launch pattern as checkPhoneNumber, but for the forgotten-password code request.
        return d.f.a.a.d.n.u.b.a(activity, null, null, new VerifyPhoneNumberCoroutine(activity, null), 3, null);
    }

    public static final void login(LoginActivity activity) {

        //Store the password
        activity.password = ((EditText) activity.getCachedView(R.id.etLoginPassword)).getText().toString();

        // Check for a valid password, if the user entered one.
        if (activity.password.isEmpty())
            ToastHelper.showWarningToast$default(activity.getToastMe(), "Enter password", false, 2);
        else if (activity.password.length() < 6)
            ToastHelper.showWarningToast$default(activity.getToastMe(), "Password must be 6 character or more", false, 2);
        else {
            // The values are copied into locals so the job uses what was current at click time; an
            // fcmToken still empty because onResume's fetch has not finished is sent empty.
            LoginViewModel viewModel = activity.viewModel;
            String phoneNumber = activity.phoneNumber;
            String password = activity.password;
            String fcmToken = AddressResolver.fcmToken;
            // The job is launched on a scope taken from the view model rather than from this
            // activity.
            d.f.a.a.d.n.u.b.a(u.a.a.a.a.a(viewModel), null, null, (scope, cont) -> new DoLoginCoroutine(viewModel, phoneNumber, password, fcmToken).execute((kotlin.coroutines.Continuation) cont), 3, null);
        }
    }


    /**
     * Both buttons are disabled so a second tap cannot start another request; onError re-enables
     * both, and a login success or a -1 phone check re-enables one.
     */
    @Override
    public void onDone() {
        ((Group) getCachedView(R.id.gpLoginLoading)).setVisibility(View.VISIBLE);
        ((Button) getCachedView(R.id.btnLogin)).setEnabled(false);
        ((Button) getCachedView(R.id.btnLoginPhoneNext)).setEnabled(false);
    }

    @Override
    public void onSuccess(final Object response) {

        ((Group) getCachedView(R.id.gpLoginLoading)).setVisibility(View.GONE);
        //In case of login success
        if (response instanceof LoginResponse) {
            String phoneNumber = this.phoneNumber;
            String password = this.password;

            // The entered credentials are stored before the user object is saved.
            getSharedPref().putString("pref_user_phone_number", phoneNumber);
            getSharedPref().putString("pref_user_password", password);

            User user = ((LoginResponse) response).getUser();
            // The picture is downloaded and saved off the main thread, which login does not wait for.
            new Thread(() -> {
                try {
                    Builders.Any.B imageRequest = Ion.with(getApplicationContext()).load(user.getProfilePicture());

                    Future imageFuture = imageRequest.asBitmap();
                    // get blocks only this worker thread until the download finishes or fails.
                    Bitmap result = (Bitmap) imageFuture.get();
                    if (result != null) {
                        saveProfilePicture(user, result);
                    }
                } catch (Exception e) {
                    // The profile picture is optional; login goes on without it
                    Log.d("LoginActivity", "profile picture not saved", e);
                }
            }).start();

            // The user is saved before navigateAfterLogin, which finishes this activity; none of
            // this waits for the picture thread.
            saveUser(user);
            resetLoadingState();
            navigateAfterLogin(user);
            return;

        } else if (response instanceof CheckPhoneNumberResponse) {
            CheckPhoneNumberResponse r = ((CheckPhoneNumberResponse) response);

            // Status -1 rejects the number: Next is enabled again and the server message, or
            // "Invalid number" when it is null, is shown, with nothing stored.
            if (r.getValidationStatus() == -1) {
                ((Button) getCachedView(R.id.btnLoginPhoneNext)).setEnabled(true);
                ToastHelper.showSuccessToast$default(getToastMe(), r.getMessage() != null ? r.getMessage() : "Invalid number", false, 2);
                return;
            }

            // Any other status keeps the number for later screens.
            getSharedPref().putString("pref_user_phone_number", phoneNumber);

            if (r.getValidationStatus() == 0) {
                //Phone number already registered, Transition to password layout

                String nonnullUserName = r.getUserName();
                // A null name becomes "", so the greeting reads "Welcome back, " with no name.
                String userName = nonnullUserName != null ? nonnullUserName : "";

                ((TextView) getCachedView(R.id.tvLoginWelcomeBack)).setText("Welcome back, " + userName);

                String titlePassword = getString(R.string.title_password);
                TextView mToolbarTitle = (TextView) getCachedView(R.id.tvToolbarTitle);
                mToolbarTitle.setText(titlePassword);

                showStep(true);
                return;
            }

            // Any other status with a code leads to the code step with forgotPassword false, so a
            // matching code opens RegisterActivity; without a code the method returns with Next
            // still disabled from onDone.
            if(r.getVerificationCode() == null) return;
            LoginViewModel viewModel = this.viewModel;
            viewModel.verificationCode = r.getVerificationCode();
            Log.d("LoginActivity", "response: " + r.getValidationStatus());
            this.viewModel.forgotPassword = false;
        } else if (response instanceof VerifyPhoneResponse) {
            // This response comes from the forgotten-password request, so a matching code opens
            // ForgotPasswordActivity instead.
            LoginViewModel viewModel = this.viewModel;
            viewModel.forgotPassword = true;
            viewModel.verificationCode = ((VerifyPhoneResponse) response).getVerificationCode();
        } else {
            return;
        }

        // Reached only by the two code branches above.
        showVerificationStep();

    }


    /**
     * The file name is the text after the URL's last "/"; for ".../pics/abc.png" it is "abc.png",
     * and a URL without "/" gives lastIndexOf -1, so the whole URL is used.
     */
    public final void saveProfilePicture(User user, final Bitmap bitmap) {
        try {
            String url = user.getProfilePicture();
            int startIndex = url.lastIndexOf("/");
            String fileName = url.substring(startIndex + 1);
            Log.d("LoginActivity", fileName);
            // MODE_PRIVATE keeps the file in app-private storage and replaces an earlier file of
            // the same name.
            FileOutputStream stream = getApplicationContext().openFileOutput(fileName, Context.MODE_PRIVATE);
            try {
                if (bitmap != null) {
                    // PNG is lossless, so Android ignores the quality value of 100.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                }
            } catch (Throwable throwable) {
                // On a failure while writing, the stream goes to this helper together with the
                // error, and the error is thrown again for the outer catch.
                d.f.a.a.d.n.u.b.a(stream, throwable);
                throw throwable;
            }
            d.f.a.a.d.n.u.b.a((Closeable) stream, (Throwable) null);


        } catch (Exception e) {
            // Every failure, including a null URL or a write error, is logged with this same
            // message and otherwise ignored.
            Log.d("LoginActivity", "file not found");
        }
    }

    public final void saveUser(User user) {
        // The whole user is serialized with Gson so it can be stored as one string under
        // pref_user.
        String userText = ((com.google.gson.Gson) gson.getValue()).toJson(user);

        // The pref_has_logged_in flag is set together with the user text.
        getSharedPref().putBoolean("pref_has_logged_in", true);
        getSharedPref().putString("pref_user", userText);
    }

    /**
     * Only the login button is re-enabled; Next stays as onDone left it.
     */
    public final void resetLoadingState() {
        ((Group) getCachedView(R.id.gpLoginLoading)).setVisibility(View.GONE);
        ((Button) getCachedView(R.id.btnLogin)).setEnabled(true);
    }

    public final void navigateAfterLogin(User user) {
        // A user with at least one circle goes to MainActivity, a count of 0 to
        // CreateOrJoinCircleActivity; either way finish removes the login screen from the back
        // stack.
        if (user.getCircleCount() > 0) {
            Intent mainActivityIntent = new Intent(this, MainActivity.class);
            startActivity(mainActivityIntent);
            finish();
        } else {
            Intent mainActivityIntent = new Intent(this, CreateOrJoinCircleActivity.class);
            startActivity(mainActivityIntent);
            finish();
        }
    }


    @Override
    public void onError(String message) {

        // The visible step stays unchanged, so the user can retry from it; the buttons disabled by
        // onDone are enabled again.
        ToastHelper.showErrorToast$default(getToastMe(), message, false, 2);
        Log.d("LoginActivity", message);
        ((Group) getCachedView(R.id.gpLoginLoading)).setVisibility(View.GONE);
        ((Button) getCachedView(R.id.btnLogin)).setEnabled(true);
        ((Button) getCachedView(R.id.btnLoginPhoneNext)).setEnabled(true);
    }

    /**
     * The loading group is hidden on both steps; only one of the phone and password groups is
     * visible at a time.
     */
    public final void showStep(boolean showPassword) {

        if (showPassword) {
            ((Group) getCachedView(R.id.gpLoginPhone)).setVisibility(View.GONE);
            ((Group) getCachedView(R.id.gpLoginLoading)).setVisibility(View.GONE);
            ((Group) getCachedView(R.id.gpLoginPassword)).setVisibility(View.VISIBLE);
        } else {
            ((Group) getCachedView(R.id.gpLoginPassword)).setVisibility(View.GONE);
            ((Group) getCachedView(R.id.gpLoginLoading)).setVisibility(View.GONE);
            ((Group) getCachedView(R.id.gpLoginPhone)).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Hides every other group, including loading, so only the code entry remains.
     */
    public final void showVerificationStep() {
        ((Group) getCachedView(R.id.gpLoginLoading)).setVisibility(View.GONE);
        ((Group) getCachedView(R.id.gpLoginPhone)).setVisibility(View.GONE);
        ((Group) getCachedView(R.id.gpLoginPassword)).setVisibility(View.GONE);
        ((Group) getCachedView(R.id.gpVerification)).setVisibility(View.VISIBLE);
    }

    /**
     * Property descriptors for the delegated fields, set once in the static block below; index
     * order must match the properties[i] reads in the field initializers.
     */
    public static final e[] properties;
    /**
     * Created on first use by getCachedView.
     */
    public HashMap viewCache;

    static {
        e[] eVarArr = new e[5];
        o oVar = new o(r_2.a(LoginActivity.class), "kodein", "getKodein()Lorg/kodein/di/Kodein;");
        r_2.a(oVar);
        eVarArr[0] = oVar;
        o oVar2 = new o(r_2.a(LoginActivity.class), "sharedPref", "getSharedPref()Lcom/calterex/sysavio/internal/SharedPref;");
        r_2.a(oVar2);
        eVarArr[1] = oVar2;
        o oVar3 = new o(r_2.a(LoginActivity.class), "ts", "getTs()Lcom/calterex/sysavio/internal/ToastMe;");
        r_2.a(oVar3);
        eVarArr[2] = oVar3;
        o oVar4 = new o(r_2.a(LoginActivity.class), "gson", "getGson()Lcom/google/gson/Gson;");
        r_2.a(oVar4);
        eVarArr[3] = oVar4;
        o oVar5 = new o(r_2.a(LoginActivity.class), "loginViewModelFactory", "getLoginViewModelFactory()Lcom/calterex/sysavio/ui/activities/login/LoginViewModelFactory;");
        r_2.a(oVar5);
        eVarArr[4] = oVar5;
        properties = eVarArr;
    }

    public final PreferenceStore getSharedPref() {
        return (PreferenceStore) sharedPref.getValue();
    }

    public final ToastHelper getToastMe() {
        return (ToastHelper) toastMe.getValue();
    }


    public View getCachedView(int i) {
        // Caches views by id so repeated lookups skip findViewById; a null lookup result is stored
        // as null, which reads as absent, so it is searched again on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Static accessor used by LoginClickListener to read verificationCode and forgotPassword.
     */
    public static final LoginViewModel getViewModel(LoginActivity activity) {
        return activity.viewModel;
    }
}
