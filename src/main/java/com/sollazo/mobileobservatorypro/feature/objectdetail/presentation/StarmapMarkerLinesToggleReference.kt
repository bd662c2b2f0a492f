/*
 * Function object that flips the marker-lines flag in the view model's UI state, then signals the
 * event channel.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import kotlinx.coroutines.flow.update

private class StarmapMarkerLinesToggleReference(
    private val viewModel: ObjectDetailViewModel,
) : (() -> Unit) {
    override fun invoke() {
        // update retries against the latest state, so each call flips the flag once.
        viewModel._uiState.update { it.copy(starmapShowMarkerLines = !it.starmapShowMarkerLines) }
        viewModel.eventChannel.trySend(Unit)
    }
}
