package app.driving.purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.delegates.DataIOException
import app.billing.client.Purchase
import com.calterex.sysavio.data.repository.GpsRepository
import kotlinx.coroutines.launch
import java.net.SocketTimeoutException

class PurchaseViewModel(
    private val gpsRepository: GpsRepository
) : ViewModel() {

    fun savePurchase(
        purchase: Purchase,
        phoneNumber: String
    ){
        // The caller gets no result or failure signal. Every exception, including timeouts and
        // DataIOException, is caught and dropped.
        viewModelScope.launch {
            try {
                // purchaseTime is sent in its string form.
                gpsRepository.saveDrivePurchase(
                    purchase.orderId,
                    purchase.packageName,
                    purchase.sku,
                    purchase.purchaseTime.toString(),
                    purchase.purchaseToken,
                    phoneNumber,
                    "3 minutes"
                )
            } catch (e: DataIOException) {
                // failures are ignored
            } catch (e: SocketTimeoutException) {
                // failures are ignored
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }
}
