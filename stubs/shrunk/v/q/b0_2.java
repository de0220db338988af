// Shrunk name of androidx.lifecycle.MutableLiveData; a(T) is postValue(T).
package v.q;

import androidx.lifecycle.MutableLiveData;

public class b0_2<T> extends MutableLiveData<T> {
    public void a(T value) {
        postValue(value);
    }
}
