// Shrunk name of org.kodein.di.KodeinAware: b() getKodein, f() getKodeinContext, e() getKodeinTrigger.
package s.a.a;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

public interface q extends KodeinAware {
    n b();

    u_2<?> f();

    z_2 e();

    @Override
    default Kodein getKodein() {
        return b();
    }

    @Override
    default KodeinContext<?> getKodeinContext() {
        return f();
    }

    @Override
    default KodeinTrigger getKodeinTrigger() {
        z_2 trigger = e();
        return trigger == null ? null : trigger.trigger;
    }
}
