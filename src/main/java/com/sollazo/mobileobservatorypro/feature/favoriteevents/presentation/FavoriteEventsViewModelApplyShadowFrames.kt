/*
 * Writes generated solar eclipse shadow frames into the selected favorite's solar path map in the
 * UI state, and caches non-empty lists by event id. It is the final step of frame generation. It
 * does nothing if the user has since selected another event.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.SolarEclipsePathMapData
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal fun FavoriteEventsViewModel.applyShadowFrames(
    event: EventUiModel,
    frames: List<SolarEclipsePathMapData>,
) {
    val eventId = event.eventId
    // Only write if this favorite is still selected
    if (_uiState.value.selectedEvent?.eventId != eventId) return
    // An empty list, such as after a failed generation, is not cached but still replaces the
    // shadowFrames in the state below.
    if (frames.isNotEmpty()) {
        shadowFrameCache[eventId] = frames
        Timber.tag("SolarEclipseShadow").d("Stored %d generated shadow frames for favorite %s", frames.size, eventId)
    }
    // The selection is checked again inside the atomic update because the state may change after
    // the first check. A missing eclipse detail or path map leaves the state unchanged.
    _uiState.update { current ->
        val selected = current.selectedEvent
        val details = selected?.eclipseDetails ?: return@update current
        val solarPathMap = details.solarPathMap ?: return@update current
        if (selected.eventId != eventId) return@update current
        current.copy(
            selectedEvent = selected.copy(
                eclipseDetails = details.copy(
                    solarPathMap = solarPathMap.copy(shadowFrames = frames),
                ),
            ),
            scrollToIndex = null,
        )
    }
}
