/*
 * Empty final subclass with a Context type argument, used by ReportFactory.
 */
package app.di;

import android.content.Context;

public final class ContextType2 extends s.a.a.f0<Context> {
}
