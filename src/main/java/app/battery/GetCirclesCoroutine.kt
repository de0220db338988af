/*
 * Emits the circles for viewModel.userId, read when the block runs, into the enclosing
 * LiveDataScope; a null response emits nothing, and exceptions reach callback.onError with a
 * fallback message.
 */
package app.battery

import androidx.lifecycle.LiveDataScope
import app.delegates.DataIOException
import com.calterex.sysavio.data.network.responses.CircleResponse

suspend fun LiveDataScope<CircleResponse>.getCirclesCoroutine(viewModel: BatteryViewModel){
    try {
        val response = viewModel.gpsRepository.getMyCircles(viewModel.userId)
        response?.let{
            emit(it)
        }
    }catch (e: DataIOException){
        viewModel.callback?.onError(e.message ?: "Failed to load circles")
    }catch (e: Exception){
        viewModel.callback?.onError(e.message ?: "Failed to load circles")
    }

}
