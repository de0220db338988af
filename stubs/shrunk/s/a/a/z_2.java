// Shrunk name of org.kodein.di.KodeinTrigger (a final class): holds the real trigger.
package s.a.a;

import org.kodein.di.KodeinTrigger;

public final class z_2 {
    public final KodeinTrigger trigger = new KodeinTrigger();
}
