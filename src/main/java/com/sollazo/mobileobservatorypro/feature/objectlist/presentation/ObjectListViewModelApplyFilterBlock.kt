/*
 * Filters the given objects for display. It flags the UI as filtering and computes ephemerides for
 * all objects on the Default dispatcher unless nothing needs them. It works out the Sun's altitude
 * when only objects visible now are wanted, then hands everything to the filter use case. The full
 * and filtered lists are written to the UI state and then sorted. The filtering flag is cleared on
 * success, cancellation and failure alike; cancellation is rethrown, while other failures are only
 * logged.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SunSingleton
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterSettings
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterType
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

internal suspend fun ObjectListViewModel.runApplyFilter(
    settings: FilterSettings,
    objects: List<ObjectListItem>,
    currentDateTime: DatePosition
) {
    val magnitudeFilterActive = settings.useMagnitudeFilter
    val altitudeFilterActive = settings.useAltitudeFilter
    val isShowAll = settings.filterType == FilterType.SHOW_ALL
    val value = objects
    try {
        _uiState.update { it.copy(isFiltering = true) }
        var resultObjects = value
        // True unless the type is SHOW_ALL with both magnitude and altitude filters off; e.g.
        // SHOW_ALL plus a magnitude filter still computes ephemerides for every object.
        val ephemeridesAlreadyComputed = !isShowAll || magnitudeFilterActive || altitudeFilterActive
        if (ephemeridesAlreadyComputed) {
            Timber.tag("ObjectListViewModel").d("🔍 Computing ephemeris for all ${resultObjects.size} objects before filtering...")
            resultObjects = withContext(Dispatchers.Default) { computeEphemeridesForAll(resultObjects) }
            Timber.tag("ObjectListViewModel").d("🔍 Ephemeris computation completed for all objects")
        }

        // Only SHOW_NOW_VISIBLE needs the Sun; every other type passes 0.0. The value passed on is
        // the horizontal y in radians, not the degree figure that is logged.
        val sunAltitude = if (settings.filterType == FilterType.SHOW_NOW_VISIBLE) {
            val sunPosition = Coordinates3D()
            SunSingleton.getSunAt(currentDateTime, sunPosition)

            val sunRiseAndSet = Coordinates3D()
            Ephemeris.setHorizontalFromCoords(
                currentDateTime,
                sunPosition,
                sunRiseAndSet,
                ObjectCoordinatesManager.altitudeRefractionCalculator
            )
            // The degree value is for the log only: y = -0.35 rad gives about -20.05°, below -18,
            // so it is labelled night.
            val altitudeDeg = Math.toDegrees(sunRiseAndSet.y)
            Timber.tag("ObjectListViewModel").d("🔍 Sun altitude: $altitudeDeg° (${if (altitudeDeg < -18) "night" else if (altitudeDeg < 0) "twilight" else "day"})")
            sunRiseAndSet.y
        } else 0.0

        val filtered = applyObjectListFilterUseCase.filter(
            resultObjects,
            settings,
            currentDateTime.latitudeDeg,
            sunAltitude,
            currentDateTime,
            objectCache
        )

        Timber.tag("ObjectListViewModel").d("🔍 Filter applied: ${filtered.size}/${resultObjects.size} objects visible")
        if (filtered.isEmpty() && resultObjects.isNotEmpty()) {
            Timber.tag("ObjectListViewModel").w("🔍 WARNING: Filter resulted in ZERO objects! This might be incorrect.")
            Timber.tag("ObjectListViewModel").w("🔍 Filter type: ${settings.filterType}")
            Timber.tag("ObjectListViewModel").w("🔍 Magnitude filter: $magnitudeFilterActive (${settings.brightLimit} to ${settings.faintLimit})")
            Timber.tag("ObjectListViewModel").w("🔍 Altitude filter: $altitudeFilterActive (min ${settings.minAltitudeDegrees}°)")
            Timber.tag("ObjectListViewModel")
                .w("🔍 Object type filter: ${settings.useObjectTypeFilter} (${settings.selectedObjectTypes.joinToString()})")
        }

        // Stores the ephemeris-enriched list as objects, so later reads see the computed data,
        // next to the filtered subset.
        _uiState.update {
            it.copy(
                objects = resultObjects,
                filteredObjects = filtered
            )
        }
        Timber.tag("ObjectListViewModel").d("🔍 applyFilter END - UI state updated")

        // Sorting runs on the newly stored lists, and isFiltering stays true until it finishes.
        applySorting()
        _uiState.update { it.copy(isFiltering = false) }
    } catch (e: CancellationException) {
        Timber.tag("ObjectListViewModel").d("🔍 Filter operation cancelled")
        _uiState.update { it.copy(isFiltering = false) }
        // Rethrown after the flag is reset, so the coroutine still ends as cancelled.
        throw e
    } catch (e: Exception) {
        Timber.tag("ObjectListViewModel").e(e, "🔍 Filter operation failed")
        _uiState.update { it.copy(isFiltering = false) }
    }
}
