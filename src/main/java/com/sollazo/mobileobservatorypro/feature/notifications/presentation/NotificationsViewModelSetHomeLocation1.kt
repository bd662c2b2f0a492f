/*
 * Sets or clears the home location. A null id clears it; otherwise the id must appear both in the
 * UI's favourite list and in the repository's current favourites before it is stored.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import kotlinx.coroutines.flow.first
import timber.log.Timber

internal class NotificationsViewModelSetHomeLocation1(
    private val viewModel: NotificationsViewModel,
    private val locationId: Int?,
) {
    suspend fun run() {
        val homeLocationRepository = with(viewModel) { locationRepository }

        if (locationId == null) {
            homeLocationRepository.updateLocation(null)
            Timber.tag("NotificationsViewModel").d("Cleared home location")
            return
        }

        // An id missing from the UI list returns silently with no repository write.
        val homeLocation = viewModel._uiState.value.favoriteLocations.find { it.id == locationId } ?: return
        // first() reads just the current favourites list.
        val domainLocations = homeLocationRepository.getFavoriteLocations().first()
        val domainLocation = domainLocations.find { it.id == locationId }
        if (domainLocation != null) {
            homeLocationRepository.updateLocation(domainLocation)
            Timber.tag("NotificationsViewModel").d("Set home location to: ${domainLocation.name}")
        }
    }
}
