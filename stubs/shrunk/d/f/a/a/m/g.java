// Shrunk name of com.google.android.gms.tasks.OnSuccessListener.
package d.f.a.a.m;

import com.google.android.gms.tasks.OnSuccessListener;

public interface g<T> extends OnSuccessListener<T> {
}
