/*
 * Renders a sky-view bitmap pair for one event and publishes it in the UI state, with
 * isRenderingSkyView raised while the work runs and lowered on every exit path: a missing primary
 * object, a finished render, or a thrown exception.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.toJulianDay
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Renders event sky view for the given event.
 */
@Suppress("TooGenericExceptionCaught", "CognitiveComplexMethod")
internal suspend fun SunViewModel.renderEventSkyView(event: EventUiModel) {
    try {
        // Set rendering state
        _uiState.update { it.copy(isRenderingSkyView = true) }

        val position = jdPositionManager.currentJdPosition()

        val celestialObjectId =
            event.celestialObject1Id ?: run {
                Timber.tag("SunViewModel")
                Timber.d("Celestial object ID is null, cannot render sky view")
                _uiState.update { it.copy(isRenderingSkyView = false) }
                return
            }

        // The canvas is fixed at 512 by 450, and the two unnamed arguments are passed as null.
        val result =
            eventSkyViewRenderService.render(
                julianDay = event.toJulianDay(),
                celestialObject1Id = celestialObjectId,
                celestialObject2Id = event.celestialObject2Id,
                eventType = event.eventType,
                eventTypeInt = event.eventTypeInt,
                null,
                position = position,
                null,
                isOccultation = event.isOccultation,
                isVisible = event.isVisible,
                width = 512,
                height = 450,
            )
        // A null result clears both bitmaps rather than keeping the previous event's images.
        _uiState.update {
            it.copy(
                isRenderingSkyView = false,
                eventSkyViewBitmap = result?.displayBitmap,
                eventSkyViewBitmapAnnotated = result?.annotatedBitmap,
            )
        }
    } catch (e: Exception) {
        Timber.tag("SunViewModel")
        Timber.e(e, "Failed to render event sky view")
        // On failure both bitmaps are cleared too, so no stale sky view stays next to this event.
        _uiState.update {
            it.copy(
                isRenderingSkyView = false,
                eventSkyViewBitmap = null,
                eventSkyViewBitmapAnnotated = null,
            )
        }
    }
}
