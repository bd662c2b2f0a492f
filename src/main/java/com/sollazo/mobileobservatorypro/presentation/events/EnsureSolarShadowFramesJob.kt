/*
 * Generates the solar eclipse shadow frames for one event, reporting percent progress into
 * uiStateFlow while the work runs. Finished frames are cached in shadowFrameCache by event id and
 * written into the selected event's solar path map, and the progress value is then cleared. Every
 * state update first checks that the same event is still selected, so a result that arrives after
 * the user switched events leaves the visible state alone. Cancellation is logged and rethrown,
 * while other errors are logged and treated as an empty frame list.
 */
package com.sollazo.mobileobservatorypro.presentation.events

import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.SolarEclipsePathMapData
import com.sollazo.mobileobservatorypro.presentation.eclipses.buildSolarShadowFrames
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun EventsViewModel.ensureSolarShadowFramesJob(
    eventModel: EventUiModel,
    pathMapData: SolarEclipsePathMapData
) {
    val eventId = eventModel.eventId
    Timber.tag("SolarEclipseShadow").d("Generating shadow frames for %s", eventId)
    // Progress restarts at 0 only if this event is still the selected one; otherwise the state
    // object is returned unchanged.
    uiStateFlow.update { state ->
        if (state.selectedEvent?.eventId != eventId) {
            state
        } else {
            state.copy(eclipseShadowProgressPercent = 0)
        }
    }

    // On failure no frames are stored, but the progress state is still cleared below
    val frames = try {
        buildSolarShadowFrames(
            pathMapData = pathMapData,
            onProgress = { processed, total ->
                val progress = ((processed * 100) / total).coerceIn(0, 100)
                uiStateFlow.update { state ->
                    if (state.selectedEvent?.eventId == eventId &&
                        state.eclipseShadowProgressPercent != progress
                    ) {
                        // Progress is integer percent, for example 3 of 8 processed gives 300 / 8
                        // = 37, clamped to 0..100. A new state is produced only when the percent
                        // actually changes, so repeated values emit nothing new.
                        state.copy(eclipseShadowProgressPercent = progress)
                    } else {
                        state
                    }
                }
            }
        )
    } catch (e: CancellationException) {
        Timber.tag("SolarEclipseShadow").d("Shadow generation cancelled for %s", eventId)
        // Rethrowing ends the function here, so neither the cache write nor the final state update
        // below runs.
        throw e
    } catch (e: Exception) {
        Timber.tag("EventsViewModel").e(
            e,
            "Error generating solar eclipse shadow frames for $eventId"
        )
        emptyList()
    }

    // Only a non-empty result is cached, so a failed run leaves no cache entry for the event.
    if (frames.isNotEmpty()) {
        // The cache entry is written even if the user has since selected a different event.
        shadowFrameCache[eventId] = frames
        Timber.tag("SolarEclipseShadow").d(
            "Stored %d generated shadow frames for %s",
            frames.size,
            eventId
        )
    }

    // The frames are stored (possibly an empty list) and progress is reset to null. This happens
    // only if the event is still selected and already has eclipse details with a solar path map;
    // otherwise the state stays as it is.
    uiStateFlow.update { state ->
        val currentSelectedEvent = state.selectedEvent
        val currentEclipseDetails = currentSelectedEvent?.eclipseDetails
        val currentPathMap = currentEclipseDetails?.solarPathMap
        if (currentSelectedEvent?.eventId != eventId ||
            currentEclipseDetails == null ||
            currentPathMap == null
        ) {
            state
        } else {
            state.copy(
                selectedEvent = currentSelectedEvent.copy(
                    eclipseDetails = currentEclipseDetails.copy(
                        solarPathMap = currentPathMap.copy(shadowFrames = frames)
                    )
                ),
                eclipseShadowProgressPercent = null
            )
        }
    }
}
