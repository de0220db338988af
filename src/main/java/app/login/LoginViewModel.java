/*
 * Holds login-flow state in a ViewModel: the repository, a loading flag, the phone number
 * (starting empty rather than null), the verification code, a forgot-password flag and a result
 * callback slot.
 */
package app.login;

import androidx.lifecycle.ViewModel;

import com.calterex.sysavio.data.repository.GpsRepository;

import app.delegates.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends ViewModel {
    public final GpsRepository gpsRepository;
    public boolean loading;
    public String phoneNumber = "";
    public ResultCallback state;
    public String verificationCode;
    public boolean forgotPassword;

    public LoginViewModel(GpsRepository gpsRepository) {
        Intrinsics.checkParameterIsNotNull(gpsRepository, "gpsRepository");
        this.gpsRepository = gpsRepository;
    }
}
