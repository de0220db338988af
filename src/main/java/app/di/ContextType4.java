/*
 * Empty final subclass with a Context type argument, used by DatabaseFactory.
 */
package app.di;

import android.content.Context;

public final class ContextType4 extends s.a.a.f0<Context> {
}
