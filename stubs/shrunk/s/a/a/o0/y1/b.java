// Shrunk name of the init lambda of androidXModule(app): runs the real module's init on the builder.
package s.a.a.o0.y1;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.kodein.di.Kodein;
import org.kodein.di.android.x.ModuleKt;

public final class b implements Function1<Kodein.Builder, Unit> {
    private final Application app;

    public b(Application app) {
        this.app = app;
    }

    @Override
    public Unit invoke(Kodein.Builder builder) {
        return ModuleKt.androidXModule(app).getInit().invoke(builder);
    }
}
