/*
 * Empty final subclass that fixes the s.a.a.f0 type argument to LoginViewModelFactory.
 */
package app.di;

import app.login.LoginViewModelFactory;

public final class TrackingType extends s.a.a.f0<LoginViewModelFactory> {
}
