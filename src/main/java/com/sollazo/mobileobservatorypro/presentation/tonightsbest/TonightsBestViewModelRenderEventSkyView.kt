/*
 * Renders an 800×700 sky view for an event at its peak JD and the current observer position, then
 * publishes the resulting bitmaps into the UI state. Every exit path clears isRenderingSkyView: a
 * missing first object ID, a null render result, a successful render or any exception. The base
 * display bitmap and the final bitmap are stored as two separate state fields.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.peakJd
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun TonightsBestViewModel.renderEventSkyViewBody(uiEvent: EventUiModel) {
    try {
        val pos = jdPositionManager.currentPosition()
        val objectId1 = uiEvent.celestialObject1Id
        // Only the first object is required; objectId2 may stay null and is passed through as is.
        if (objectId1 == null) {
            Timber.tag("TonightsBestViewModel").w("Celestial object ID is null")
            mutableUiState.update { it.copy(isRenderingSkyView = false) }
            return
        }

        val objectId2 = uiEvent.celestialObject2Id
        val angularDistance = parseCoordinate(uiEvent.angularDistance)
        // A miss in eventsById leaves originalEvent null, and it is passed to the renderer
        // unchanged.
        val originalEvent = eventsById[uiEvent.eventId]

        // Compute event JD for sky rendering
        val skyRenderJd = uiEvent.peakJd

        val result = skyViewRenderService.renderSkyView(
            jd = skyRenderJd,
            objectId1 = objectId1,
            objectId2 = objectId2,
            eventType = uiEvent.eventType,
            eventTypeInt = uiEvent.eventTypeInt,
            angularDistance = angularDistance,
            geoCoord = pos,
            originalEvent = originalEvent,
            isOccultation = uiEvent.isOccultation,
            isVisible = uiEvent.isVisible,
            width = 800,
            height = 700,
        )

        // A null result is handled silently: the flag is cleared with no log entry.
        if (result != null) {
            val baseBitmap = result.displayBitmap
            Timber.tag("TonightsBestViewModel")
                .d("Sky view rendered: ${baseBitmap.width}x${baseBitmap.height}")
            mutableUiState.update {
                it.copy(
                    eventSkyViewBaseBitmap = baseBitmap,
                    eventSkyViewBitmap = result.bitmap,
                    isRenderingSkyView = false,
                )
            }
        } else {
            mutableUiState.update { it.copy(isRenderingSkyView = false) }
        }
    } catch (e: Exception) {
        Timber.tag("TonightsBestViewModel").e(e, "Error rendering sky view")
        mutableUiState.update { it.copy(isRenderingSkyView = false) }
    }
}
