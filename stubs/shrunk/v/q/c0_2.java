// Shrunk name of androidx.lifecycle.Observer.
package v.q;

import androidx.lifecycle.Observer;

public interface c0_2<T> extends Observer<T> {
}
