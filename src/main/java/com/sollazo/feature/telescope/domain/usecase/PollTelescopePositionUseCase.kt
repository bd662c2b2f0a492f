/*
 * Produces a cold flow of telescope positions by polling the connection service in a loop for as
 * long as the collecting coroutine stays active. Each pass polls only while the state is
 * CONNECTED, emits any non-null position, then delays by an interval picked from the optional
 * moving-state flow.
 */
package com.sollazo.feature.telescope.domain.usecase

import com.sollazo.core.telescope.model.TelescopeConnectionState
import com.sollazo.core.telescope.model.TelescopePosition
import com.sollazo.feature.telescope.data.service.TelescopeConnectionService
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import timber.log.Timber

class PollTelescopePositionUseCase @Inject constructor(
    private val connectionService: TelescopeConnectionService
) {
    companion object {
        /**
         * While moving, the loop waits 500 ms, about two polls per second; when idle it waits 2 s.
         */
        private val POLL_INTERVAL = 500.milliseconds
        private val IDLE_INTERVAL = 2.seconds
    }

    /**
     * Each collector runs its own loop, and isMovingFlow is read once per pass, so a change takes
     * effect after the current delay ends.
     */
    fun createPositionFlow(isMovingFlow: StateFlow<Boolean>? = null): Flow<TelescopePosition> = flow {
        while (currentCoroutineContext().isActive) {
            var position: TelescopePosition? = null
            try {
                if (connectionService.connectionState.value == TelescopeConnectionState.CONNECTED) {
                    position = connectionService.pollPosition()
                }
            } catch (e: Exception) {
                Timber.tag("PollPosition").e(e, "Position poll failed")
            }
            // When disconnected, or when the poll gives null, nothing is emitted but the loop
            // still delays.
            if (position != null) {
                emit(position)
            }
            
            // With no flow given, the idle interval applies.
            val isMoving = isMovingFlow?.value ?: false
            val interval = if (isMoving) POLL_INTERVAL else IDLE_INTERVAL
            
            kotlinx.coroutines.delay(interval)
        }
    }
}
