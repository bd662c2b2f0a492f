package com.sollazo.mobileobservatorypro.presentation.location

import com.sollazo.mobileobservatorypro.GeoLocation
import org.osmdroid.util.GeoPoint

/**
 * UI state for location picker screen
 */
data class LocationPickerUiState(
    val selectedLocation: GeoLocation? = null,
    val searchQuery: String = "",
    val searchResults: List<SearchResult> = emptyList(),
    val searchResultLocation: GeoPoint? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null
)
