package v.q;

import androidx.lifecycle.Observer;

/** Shrunk name of androidx.lifecycle.Observer. */
public interface c0_2<T> extends Observer<T> {
}
