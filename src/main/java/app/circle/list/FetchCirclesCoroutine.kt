package app.circle.list

import com.calterex.sysavio.data.network.responses.CircleResponse
import androidx.lifecycle.LiveDataScope

// Loads the user's circles and emits them into the scope when a response arrives.
class FetchCirclesCoroutine(
    private val viewModel: CircleListViewModel
) {
    /**
     * A null response ends the call without touching the scope, so nothing is emitted.
     */
    suspend operator fun invoke(scope: LiveDataScope<Any?>): Unit =
        viewModel.gpsRepository.getMyCircles(viewModel.userId)
            .let { response: CircleResponse? ->
                response ?: return
                response.let { scope.emit(it) }
            }
}
