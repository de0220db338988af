package app.di;

import app.circle.list.CircleListViewModelFactory;

/**
 * The type argument is CircleListViewModelFactory despite the class name.
 */
public final class SyncType extends s.a.a.f0<CircleListViewModelFactory> {
}
