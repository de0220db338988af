// Shrunk name of com.google.android.gms.tasks.OnFailureListener.
package d.f.a.a.m;

import com.google.android.gms.tasks.OnFailureListener;

public interface f extends OnFailureListener {
}
