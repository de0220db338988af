/*
 * Empty final subclass with a Context type argument, used by LocalStoreFactory.
 */
package app.di;

import android.content.Context;

public final class ContextType5 extends s.a.a.f0<Context> {
}
