package app.di;

import android.content.Context;

/**
 * Context type argument; ToastHelperFactory uses it for its ToastHelper.
 */
public final class ContextType3 extends s.a.a.f0<Context> {
}
