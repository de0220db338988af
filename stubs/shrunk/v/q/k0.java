// Shrunk name of androidx.lifecycle.ViewModel (v.q.ViewModel is its second spelling).
package v.q;

public abstract class k0 extends androidx.lifecycle.ViewModel {
}
