// Shrunk name of the android module's context reader: b(receiver) is the binding receiver's context.
package s.a.a.o0;

import android.content.Context;

public final class n0 {
    public Context b(s.a.a.p0.k receiver) {
        return (Context) receiver.kodein.getContext();
    }
}
