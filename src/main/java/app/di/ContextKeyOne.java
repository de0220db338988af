package app.di;

import android.content.Context;

/** Type token for looking up the {@link Context} binding. */
public final class ContextKeyOne extends s.a.a.f0<Context> {
}
