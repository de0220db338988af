package app.di;

import app.circle.list.CircleListViewModelFactory;

/**
 * The type argument is CircleListViewModelFactory, the class
 * CircleListViewModelFactoryProvider builds.
 */
public final class CircleListViewModelFactoryKey extends s.a.a.f0<CircleListViewModelFactory> {
}
