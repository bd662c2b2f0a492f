/*
 * Function object that stores the chosen field-of-view option in the view model's UI state, then
 * signals the event channel.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.model.StarmapFovOption

import kotlinx.coroutines.flow.update

private class StarmapFovOptionReference(
    private val viewModel: ObjectDetailViewModel,
) : ((StarmapFovOption) -> Unit) {
    override fun invoke(p1: StarmapFovOption) {
        viewModel._uiState.update {
            it.copy(starmapFovOption = p1)
        }
        // trySend never suspends. If the channel refuses the value, the signal is lost but the
        // state change stays.
        viewModel.eventChannel.trySend(Unit)
    }
}
