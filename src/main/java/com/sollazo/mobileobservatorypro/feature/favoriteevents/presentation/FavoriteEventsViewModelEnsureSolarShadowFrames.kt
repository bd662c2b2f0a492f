/*
 * Builds solar eclipse shadow frames for a favorite and moves scrollToIndex to each frame index as
 * it becomes ready. Then it hands the result to applyShadowFrames on the main dispatcher. Each
 * state write first checks that the event is still selected, so a job for an older selection
 * cannot change another event's view.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.SolarEclipsePathMapData
import com.sollazo.mobileobservatorypro.presentation.eclipses.buildSolarShadowFrames
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun FavoriteEventsViewModel.ensureSolarShadowFrames(
    event: EventUiModel,
    data: SolarEclipsePathMapData,
) {
    val eventId = event.eventId
    Timber.tag("SolarEclipseShadow").d("Generating shadow frames for favorite %s", eventId)
    // Resets the scroll index to 0 before generation starts, but only for the still-selected
    // event.
    _uiState.update { current ->
        if (current.selectedEvent?.eventId == eventId) {
            current.copy(scrollToIndex = 0)
        } else current
    }
    val generated = try {
        buildSolarShadowFrames(
            pathMapData = data,
            onFrameReady = { index, _ ->
                _uiState.update { s ->
                    if (s.selectedEvent?.eventId == eventId) s.copy(scrollToIndex = index) else s
                }
            },
        )
    } catch (e: CancellationException) {
        Timber.tag("SolarEclipseShadow").d("Shadow generation cancelled for favorite %s", eventId)
        // Coroutine cancellation is rethrown, so nothing is applied for a cancelled run.
        throw e
    } catch (e: Exception) {
        Timber.tag("FavoriteEventsVM").e(e, "Error generating solar eclipse shadow frames for favorite %s", eventId)
        // Any other failure is logged and becomes an empty list, which still clears the path map's
        // shadowFrames.
        emptyList()
    }

    withContext(Dispatchers.Main) {
        applyShadowFrames(event, generated)
    }
}
