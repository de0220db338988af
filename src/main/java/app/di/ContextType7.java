/*
 * Empty final subclass with a Context type argument, used by ClientFactory.
 */
package app.di;

import android.content.Context;

public final class ContextType7 extends s.a.a.f0<Context> {
}
