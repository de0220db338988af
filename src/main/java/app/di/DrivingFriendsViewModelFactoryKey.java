package app.di;

import app.di.ui.screen.driving.friends.DrivingFriendsViewModelFactory;

/** Type token for looking up the {@link DrivingFriendsViewModelFactory} binding. */
public final class DrivingFriendsViewModelFactoryKey extends s.a.a.f0<DrivingFriendsViewModelFactory> {
}
