// Shrunk name of org.kodein.di.LazyKodein: hands every call on to a real LazyKodein.
package s.a.a;

import kotlin.jvm.functions.Function0;
import org.kodein.di.Kodein;
import org.kodein.di.KodeinContainer;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.LazyKodein;

public final class b0_2 implements n {
    private final LazyKodein kodein;

    public b0_2(Function0<? extends Kodein> creator) {
        this.kodein = new LazyKodein(creator);
    }

    @Override
    public Kodein getKodein() {
        return this;
    }

    @Override
    public KodeinContainer getContainer() {
        return kodein.getContainer();
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return kodein.getKodeinContext();
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return kodein.getKodeinTrigger();
    }
}
