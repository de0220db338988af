package v.q;

/** Second shrunk spelling of androidx.lifecycle.ViewModel, the same runtime type as k0. */
public abstract class ViewModel extends k0 {
}
