// Shrunk name of the lambda behind `by closestKodein()`: the Kodein closest to the given context.
package s.a.a.o0;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import org.kodein.di.Kodein;
import org.kodein.di.android.ClosestKt;

public final class c implements Function0<Kodein> {
    private final Context thisRef;

    public c(Context thisRef) {
        this.thisRef = thisRef;
    }

    @Override
    public Kodein invoke() {
        return ClosestKt.closestKodein().provideDelegate(thisRef, null).getValue();
    }
}
