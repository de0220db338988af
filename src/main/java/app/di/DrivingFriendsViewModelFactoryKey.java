package app.di;

import app.driving.friends.DrivingContextViewModelFactory;

/** Type token for looking up the {@link DrivingContextViewModelFactory} binding. */
public final class DrivingFriendsViewModelFactoryKey extends s.a.a.f0<DrivingContextViewModelFactory> {
}
