// Shrunk name of androidx.lifecycle.ViewModelProvider; a(Class) is get(Class).
package v.q;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class l0 extends ViewModelProvider {
    public l0(ViewModelStoreOwner owner, Factory factory) {
        super(owner, factory);
    }

    public <T extends androidx.lifecycle.ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }

    /** Shrunk name of ViewModelProvider.NewInstanceFactory; a(Class) is create(Class). */
    public static class d_2 extends NewInstanceFactory {
        @SuppressWarnings("unchecked")
        public <T extends k0> T a(Class<T> modelClass) {
            return super.create(modelClass);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
            return (T) a((Class) modelClass);
        }
    }
}
