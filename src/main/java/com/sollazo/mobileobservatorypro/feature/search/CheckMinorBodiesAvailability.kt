package com.sollazo.mobileobservatorypro.feature.search

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Checks if minor bodies (comets and minor planets) are available and updates UI state accordingly.
 *
 * This function checks if the minor bodies databases are installed. If they are not available,
 * the minor bodies filters are disabled in both the search form filters and area search form.
 */
internal suspend fun SearchViewModelImpl.checkMinorBodiesAvailability() {
    try {
        val areMinorBodiesAvailable = searchRepository.areMinorBodiesAvailable()
        // update may rerun this lambda if the state changes concurrently, so the log call inside
        // it can fire more than once.
        _uiState.update { currentState ->
            if (areMinorBodiesAvailable) {
                // When bodies are available, existing filter values are kept as they are; filters
                // that were switched off are not turned back on.
                currentState.copy(areMinorBodiesAvailable = true)
            } else {
                // Comets and minor planets are forced off in both the search filters and the area
                // form, so neither search path can request them.
                val updatedFilters = currentState.filters.toMutableMap().apply {
                    put(CelestialObjectFactory.Type.MinorPlanet, false)
                    put(CelestialObjectFactory.Type.Comet, false)
                }
                val updatedEnabledObjectTypes =
                    currentState.areaSearchForm.enabledObjectTypes.toMutableMap().apply {
                        put(CelestialObjectFactory.Type.MinorPlanet, false)
                        put(CelestialObjectFactory.Type.Comet, false)
                    }
                Timber.tag("SearchViewModelImpl").d("Minor bodies databases not available")
                currentState.copy(
                    areaSearchForm = currentState.areaSearchForm.copy(
                        enabledObjectTypes = updatedEnabledObjectTypes
                    ),
                    filters = updatedFilters
                )
            }
        }
    } catch (e: Exception) {
        Timber.tag("SearchViewModelImpl").e(e, "Error checking minor bodies availability")
    }
}
