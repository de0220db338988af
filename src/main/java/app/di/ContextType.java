/*
 * Empty final subclass with a Context type argument, used by NotificationFactory.
 */
package app.di;

import android.content.Context;

public final class ContextType extends s.a.a.f0<Context> {
}
