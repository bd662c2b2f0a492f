/*
 * Refreshes the Moon position for the state's current celestial object only when the UI state
 * marks the Moon position ready and an object is present. The incoming position is ignored, and
 * the work runs on Dispatchers.Default.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.JDPosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MoonPositionUpdater(
    private val viewModel: ObjectDetailViewModel,
) : suspend (JDPosition) -> Unit {
    override suspend fun invoke(position: JDPosition): Unit {
        val state = viewModel.mutableUiState.value
        if (state.isMoonPositionReady) {
            state.celestialObject?.let { target ->
                withContext(Dispatchers.Default) {
                    updateMoonPositionFast(viewModel, target)
                }
            }
        }
    }
}
