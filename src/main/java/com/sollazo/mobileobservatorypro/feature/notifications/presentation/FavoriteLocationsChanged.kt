/*
 * Turns favorite locations into selectable entries and replaces the UI state's list with them.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.update

internal fun NotificationsViewModel.onFavoriteLocationsChanged(favoriteLocations: List<UserLocation>) {
    // Keeps only id, name and country, in input order; an empty input clears the list.
    val selectable = favoriteLocations.map { location ->
        SelectableLocation(
            id = location.id,
            name = location.name,
            country = location.country,
        )
    }
    _uiState.update { it.copy(favoriteLocations = selectable) }
}
