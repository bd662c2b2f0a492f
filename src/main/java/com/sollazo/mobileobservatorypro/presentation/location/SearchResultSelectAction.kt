/*
 * Applies a chosen search result by selecting its coordinates in the view model. In one state
 * update it then names the selected location from the result's address, clears the query and
 * results, and records the point as searchResultLocation, and finally it drops focus.
 */
package com.sollazo.mobileobservatorypro.presentation.location

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.flow.update
import org.osmdroid.util.GeoPoint

/**
 * Action performed when a search result is selected.
 */
internal class SearchResultSelectAction(
    private val model: LocationPickerViewModel,
    private val result: SearchResult,
    private val focusManager: FocusManager,
) : () -> Unit {
    override fun invoke() {
        val address = result.address
        val latitude = result.latitude
        val longitude = result.longitude
        model.selectLocation(latitude, longitude)
        // This runs after selectLocation, so the name and country are written onto whatever
        // selectedLocation that call left behind. A null selectedLocation gets no name.
        model.mutableUiState.update { state ->
            val location =
                state.selectedLocation?.also {
                    // Prefer the locality, then the feature name, then the first part of the display name
                    it.name =
                        address?.locality
                            ?: address?.featureName
                            ?: result.displayName.split(",").firstOrNull()
                            ?: "..."
                    // A missing address or country name leaves the country empty.
                    it.country = address?.countryName ?: ""
                }
            state.copy(
                selectedLocation = location,
                searchQuery = "",
                searchResults = emptyList(),
                searchResultLocation = GeoPoint(latitude, longitude),
            )
        }
        focusManager.clearFocus(false)
    }
}
