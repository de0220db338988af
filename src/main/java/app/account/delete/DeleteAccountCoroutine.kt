package app.account.delete

import androidx.lifecycle.viewModelScope
import app.delegates.DataIOException
import kotlinx.coroutines.launch

fun DeleteAccountViewModel.deleteAccount(
    userId: Int,
    authToken: String
) = viewModelScope.launch {
    try {
        delegate?.onDone()
        // Only a non-null response reaches a callback: status 200 goes to onSuccess, and any other
        // status sends its message to onError.
        gpsRepository.deleteAccount(
            userId,
            authToken
        )?.let { response ->
            if (response.status == 200) {
                delegate?.onSuccess(response)
            } else {
                delegate?.onError(response.message)
            }
        }
    } catch (e: DataIOException) {
        delegate?.onError(e.message ?: "Failed to delete account")
    } catch (e: Exception) {
        delegate?.onError(e.message ?: "Failed to delete account")
    }
}
