/*
 * Sends a completed billing purchase to the server through the repository and reports the outcome
 * to whatever callback is held in state. savePurchase runs on viewModelScope and calls onDone
 * first. It then calls onSuccess for a status-200 response or onError with the response message.
 * Thrown errors become onError with their message or a fallback text. If state is null, nothing is
 * reported.
 */
package app.driving.purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.delegates.DataIOException
import app.delegates.ResultCallback
import app.billing.client.Purchase
import com.calterex.sysavio.data.repository.GpsRepository
import kotlinx.coroutines.launch
import java.net.SocketTimeoutException

class PurchaseViewModel(
    private val gpsRepository: GpsRepository
) : ViewModel() {

    /** Receives the outcome of savePurchase; the purchase screen sets itself here. */
    var state: ResultCallback? = null

    fun savePurchase(
        purchase: Purchase,
        phoneNumber: String
    ){
        viewModelScope.launch {
            try {
                // onDone fires before the request is sent, not after it finishes.
                state?.onDone()
                gpsRepository.saveDrivePurchase(
                    purchase.orderId,
                    purchase.packageName,
                    purchase.sku,
                    purchase.purchaseTime.toString(),
                    purchase.purchaseToken,
                    phoneNumber,
                    "3 minutes"
                )?.let { response ->
                    if (response.status == 200) state?.onSuccess(response) else state?.onError(response.message)
                }
            } catch (e: DataIOException) {
                state?.onError(e.message ?: "Failed to save purchase")
            } catch (e: SocketTimeoutException) {
                // This case sits before the general Exception handler, so a timeout without a
                // message reports "Timeout" rather than the generic text.
                state?.onError(e.message ?: "Timeout")
            } catch (e: Exception) {
                state?.onError(e.message ?: "Failed to save purchase")
            }
        }
    }
}
