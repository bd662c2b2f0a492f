/*
 * Loads up to twenty previously searched objects, refreshes each for the current date position and
 * publishes them as the UI state's recent searches. Errors are only logged.
 */
package com.sollazo.mobileobservatorypro.feature.search

import com.sollazo.mobileobservatorypro.tools.PreviousCelestialObjectsContainer
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun SearchViewModelImpl.loadRecentSearches() {
    try {
        // With no date position it returns early, leaving the UI state as it was.
        val datePosition = jdPositionManager.getDatePosition() ?: return

        val previousObjects = PreviousCelestialObjectsContainer.getInstance(context, datePosition, true)

        if (previousObjects != null) {
            // Get the first 20 previously searched objects
            val recentSearches = previousObjects.objects.take(20)

            // Update each object for the current position
            val updatedRecentSearches = recentSearches.map { obj ->
                try {
                    obj.update(datePosition)
                    obj
                } catch (e: Exception) {
                    obj // Failures are ignored; the object is kept as it is
                }
            }

            // When the container holds fewer than twenty objects, all of them are kept, and an
            // empty container publishes an empty list.
            mutableUiState.update { it.copy(recentSearches = updatedRecentSearches) }
            Timber.tag("SearchViewModelImpl").d("Loaded ${updatedRecentSearches.size} recent searches")
        }
    } catch (e: Exception) {
        Timber.tag("SearchViewModelImpl").e(e, "Error loading recent searches")
    }
}
