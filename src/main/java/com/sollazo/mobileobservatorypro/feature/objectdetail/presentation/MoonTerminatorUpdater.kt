/*
 * Updates the Moon terminator, if needed, for the current celestial object once the Moon position
 * is ready. The incoming position is ignored, and the work runs on Dispatchers.Default.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.JDPosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MoonTerminatorUpdater(
    private val viewModel: ObjectDetailViewModel,
) : suspend (JDPosition) -> Unit {
    override suspend fun invoke(position: JDPosition): Unit {
        val state = viewModel.mutableUiState.value
        if (state.isMoonPositionReady) {
            state.celestialObject?.let { target ->
                withContext(Dispatchers.Default) {
                    // Passes the state snapshot read before the dispatcher switch, not a fresh
                    // read.
                    updateMoonTerminatorIfNeeded(viewModel, target, state)
                }
            }
        }
    }
}
