package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import kotlinx.coroutines.flow.update

private class SetLocationSearchRunning3(
    val receiver: ObservingPlanGeneratorViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // Flag and error change in one update, so observers never see one without the other.
        receiver.uiState.update { it: ObservingPlanGeneratorUiState ->
            it.copy(
                isSearchingLocations = p1,
                // The error message is only kept while the flag is on.
                errorMessage = if (p1) it.errorMessage else null,
            )
        }
    }
}
