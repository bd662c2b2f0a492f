package com.sollazo.mobileobservatorypro.feature.search

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.feature.search.domain.repository.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Asks the repository's catalogue search of each enabled type in turn and emits each type's
 * matches as soon as they are found (one map of one type per emission), so the search screen can
 * show the first results while the slower catalogues are still being read. Stars, deep-sky objects
 * and asterisms need a date position and give nothing without one. A catalogue that fails gives
 * no matches; the others still run.
 */
fun searchObjectsAcrossEnabledTypesIncrementally(
    query: String,
    enabledTypes: Map<CelestialObjectFactory.Type, Boolean>,
    searchRepository: SearchRepository,
    position: DatePosition?,
    includeAllSolarSystemObjects: Boolean,
): Flow<Map<CelestialObjectFactory.Type, List<CelestialObject>>> = flow {
    for ((type, enabled) in enabledTypes) {
        if (!enabled) continue
        val matches = try {
            when (type) {
                CelestialObjectFactory.Type.Star -> position?.let { searchRepository.searchStars(query, it) }
                CelestialObjectFactory.Type.DeepSky -> position?.let { searchRepository.searchDeepSky(query, it) }
                CelestialObjectFactory.Type.Asterism -> position?.let { searchRepository.searchAsterisms(query, it) }
                CelestialObjectFactory.Type.Comet -> searchRepository.searchComets(query)
                CelestialObjectFactory.Type.MinorPlanet -> searchRepository.searchMinorPlanets(query)
                CelestialObjectFactory.Type.Constellation -> searchRepository.searchConstellations(query)
                CelestialObjectFactory.Type.MeteorShower -> searchRepository.searchMeteorShowers(query)
                // Placed at the date position, as the position-bound catalogues place theirs
                CelestialObjectFactory.Type.SolarSystem -> searchRepository.searchSolarSystem(query, includeAllSolarSystemObjects)
                    .onEach { found -> position?.let { found.update(it) } }
                CelestialObjectFactory.Type.ArtificialSatellite -> searchRepository.searchArtificialSatellites(query)
                CelestialObjectFactory.Type.Moon -> null
            }
        } catch (e: Exception) {
            e.rethrowIfCancellation()
            Timber.tag("SearchViewModelImpl").e(e, "Search of %s failed", type)
            null
        }
        emit(mapOf(type to matches.orEmpty()))
    }
}
