package app.di;

import app.di.ui.screen.work.AppWorkerFactory;

/** Type token for looking up the {@link AppWorkerFactory} binding. */
public final class AppWorkerFactoryKey extends s.a.a.f0<AppWorkerFactory> {
}
