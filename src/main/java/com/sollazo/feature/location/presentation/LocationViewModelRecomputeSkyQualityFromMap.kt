/*
 * Applies a sky quality selection chosen on the map to every displayed copy of a location,
 * recomputes it through the updater, and persists the outcome. State is updated first so the
 * current, favorite and recent entries show the new selection at once. The lookup runs on
 * `selected`, while persistence and unavailability are keyed by `current`. Whether the lookup runs
 * in the foreground depends on whether `current` is the shown location.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.core.domain.model.SkyQualityUnavailableReason
import com.sollazo.feature.location.domain.model.UserLocation
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import timber.log.Timber

private suspend fun LocationViewModel.recomputeSkyQualityFromMap(
    current: UserLocation,
    selected: UserLocation,
    selection: SkyQualitySelection
) {
    try {
        // This is read once before the update, so the same answer decides both the loading flags
        // and which updater call is made.
        val isUpdatingRenderedCurrent = _state.value.currentLocation?.let { isSameLocation(it, current) } == true
        _state.update { state ->
            state.copy(
                currentLocation = state.currentLocation?.let {
                    if (isSameLocation(it, current)) it.copy(skyQualitySelection = selection) else it
                },
                favoriteLocations = state.favoriteLocations.map {
                    if (isSameLocation(it, current)) it.copy(skyQualitySelection = selection) else it
                },
                recentLocations = state.recentLocations.map {
                    if (isSameLocation(it, current)) it.copy(skyQualitySelection = selection) else it
                },
                isSkyQualityLoading = if (isUpdatingRenderedCurrent) true else state.isSkyQualityLoading,
                skyQualityError = if (isUpdatingRenderedCurrent) null else state.skyQualityError
            )
        }
        // The shown location, whose loading flag was set just above, goes through
        // updateSkyQuality, and any other location goes through updateSkyQualityInBackground.
        val result = if (isUpdatingRenderedCurrent) {
            skyQualityLocationUpdater.updateSkyQuality(
                location = selected,
                selection = selection,
                isPremium = true
            )
        } else {
            skyQualityLocationUpdater.updateSkyQualityInBackground(
                location = selected,
                selection = selection,
                isPremium = true
            )
        }
        // Persistence is keyed by `current` even though the lookup ran on `selected`.
        persistSkyQualitySelectionForKnownLocations(current, result.location.skyQualitySelection)
        result.unavailableReason?.let { markSkyQualityUnavailable(current, it) }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Timber.tag("LocationViewModel").e(e, "Failed to recompute sky quality for ${current.name}")
        // On failure the error is surfaced only if `current` is still the shown location;
        // otherwise state is returned unchanged.
        _state.update {
            if (it.currentLocation?.let { loc -> isSameLocation(loc, current) } == true) {
                it.copy(
                    isSkyQualityLoading = false,
                    skyQualityError = SkyQualityUnavailableReason.LOOKUP_FAILED
                )
            } else {
                it
            }
        }
    }
}
