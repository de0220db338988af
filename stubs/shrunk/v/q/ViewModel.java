// Second shrunk spelling of androidx.lifecycle.ViewModel, the same runtime type as k0.
package v.q;

public abstract class ViewModel extends k0 {
}
