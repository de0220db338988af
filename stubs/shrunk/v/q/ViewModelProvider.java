// Second shrunk spelling of androidx.lifecycle.ViewModelProvider, the same runtime type as l0.
package v.q;

import androidx.lifecycle.ViewModelStoreOwner;

public class ViewModelProvider extends l0 {
    public ViewModelProvider(ViewModelStoreOwner owner, Factory factory) {
        super(owner, factory);
    }

    /** Second shrunk spelling of ViewModelProvider.NewInstanceFactory (l0.d_2). */
    public static class d_2 extends l0.d_2 {
    }
}
