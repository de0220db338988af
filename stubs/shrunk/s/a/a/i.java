// Shrunk name of org.kodein.di.DKodeinAware: b() is the DKodein, a(type, tag) its Instance(type, tag).
package s.a.a;

import org.kodein.di.TypeToken;

public interface i {
    i b();

    <T> T a(TypeToken<T> type, Object tag);
}
