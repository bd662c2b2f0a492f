/*
 * Holds one snapshot of the search screen: text or sky-area mode, the query and area form, saved
 * user presets and the one being renamed, deleted or edited, progress flags, results grouped by
 * object type next to a flat visible list, the selected object with its action sheet, and recent
 * searches. Every property has a default, so SearchUiState() alone gives an empty starting state
 * with no results, nothing selected and all type filters on. As a data class it compares by value
 * and offers copy for changing single fields.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation.model

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchForm
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchPayload
import com.sollazo.mobileobservatorypro.feature.search.domain.model.UserSkyAreaSearchPreset

/**
 * Holds the complete state for the search screen.
 */
data class SearchUiState(
    val dateTime: String = "",
    val location: String = "",
    val searchMode: SearchMode = SearchMode.Text,
    val searchQuery: String = "",
    val areaSearchForm: SkyAreaSearchForm = SkyAreaSearchForm(),
    val userAreaPresets: List<UserSkyAreaSearchPreset> = emptyList(),
    val activeUserPresetId: Long? = null,
    val showSavePresetDialog: Boolean = false,
    val presetNameError: String? = null,
    val presetToRename: UserSkyAreaSearchPreset? = null,
    val presetToDelete: UserSkyAreaSearchPreset? = null,
    val presetToEdit: UserSkyAreaSearchPreset? = null,
    val isAreaSearching: Boolean = false,
    /** The label of the sky-area search's current phase while it runs. */
    val areaSearchProgress: String? = null,
    val areaSearchResult: SkyAreaSearchPayload? = null,
    val isSearching: Boolean = false,
    val filters: Map<CelestialObjectFactory.Type, Boolean> = defaultFilters,
    val searchResults: Map<CelestialObjectFactory.Type, List<CelestialObject>> = emptyMap(),
    val visibleSearchResults: List<CelestialObject> = emptyList(),
    val solarSystemObjects: List<SolarSystemObject> = emptyList(),
    val isFilterSectionExpanded: Boolean = false,
    val selectedObject: CelestialObject? = null,
    val selectedMatchedAlias: String? = null,
    val showActionSheet: Boolean = false,
    val showAddToObservingListFor: Pair<String, String>? = null,
    val areMinorBodiesAvailable: Boolean = true,
    val recentSearches: List<CelestialObject> = emptyList(),
) {
    /**
     * The filter defaults sit in the companion so the filters parameter can use them as its
     * default value and other code can read the same map.
     */
    companion object {
        /**
         * All nine object types map to true, so a state built with defaults starts with every type
         * enabled.
         */
        val defaultFilters =
            mapOf(
                CelestialObjectFactory.Type.Star to true,
                CelestialObjectFactory.Type.DeepSky to true,
                CelestialObjectFactory.Type.Asterism to true,
                CelestialObjectFactory.Type.Comet to true,
                CelestialObjectFactory.Type.MinorPlanet to true,
                CelestialObjectFactory.Type.Constellation to true,
                CelestialObjectFactory.Type.MeteorShower to true,
                CelestialObjectFactory.Type.SolarSystem to true,
                CelestialObjectFactory.Type.ArtificialSatellite to true,
            )
    }
}
