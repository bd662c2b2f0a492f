/*
 * Function object that flips the path flag in the view model's UI state, then signals the event
 * channel.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import kotlinx.coroutines.flow.update

private class StarmapPathToggleReference(
    private val viewModel: ObjectDetailViewModel,
) : (() -> Unit) {
    override fun invoke() {
        viewModel._uiState.update { it.copy(starmapShowPath = !it.starmapShowPath) }
        // The signal is sent only after the state change, so the new flag is already in place.
        viewModel.eventChannel.trySend(Unit)
    }
}
