/*
 * Empty final subclass that fixes the s.a.a.f0 type argument to FriendsViewModelFactory.
 */
package app.di;

import app.main.FriendsViewModelFactory;

public final class ReportType extends s.a.a.f0<FriendsViewModelFactory> {
}
