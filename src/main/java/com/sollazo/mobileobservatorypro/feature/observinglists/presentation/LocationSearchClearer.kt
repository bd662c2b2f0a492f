/*
 * Returns the location search to its idle state and also drops any selected location.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import kotlinx.coroutines.flow.update

internal class LocationSearchClearer(
    private val viewModel: ObservingPlanGeneratorViewModel,
) : () -> Unit {
    override fun invoke() {
        // All five fields change in one state update, so observers never see an empty query
        // alongside old results or an old selection.
        viewModel.uiState.update { state ->
            state.copy(
                locationSearchQuery = "",
                locationSearchResults = emptyList(),
                isLocationSearchRunning = false,
                selectedLocation = null,
                isLocationDropdownExpanded = false,
            )
        }
    }
}
