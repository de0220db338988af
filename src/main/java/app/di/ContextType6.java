/*
 * Empty final subclass with a Context type argument, used by ConnectivityFactory.
 */
package app.di;

import android.content.Context;

public final class ContextType6 extends s.a.a.f0<Context> {
}
