package app.circle.list

import com.calterex.sysavio.data.network.responses.CircleResponse
import v.q.x_2

// Loads the user's circles and emits them into the scope when a response arrives.
class FetchCirclesCoroutine(
    private val viewModel: CircleListViewModel
) {
    /**
     * A null response ends the call without touching the scope, so nothing is emitted.
     */
    suspend operator fun invoke(scope: x_2): Unit =
        viewModel.gpsRepository.getMyCircles(viewModel.userId)
            .let { response: CircleResponse? ->
                response ?: return
                response.let { scope.a(it) }
            }
}
