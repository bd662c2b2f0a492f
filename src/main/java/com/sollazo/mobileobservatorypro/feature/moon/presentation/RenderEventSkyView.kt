package com.sollazo.mobileobservatorypro.feature.moon.presentation

import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.peakJd

import kotlinx.coroutines.flow.update

import timber.log.Timber

/**
 * Render the sky view for an event at its peak time.
 *
 * Flow:
 * 1. Set loading state
 * 2. Get observer location from JDPositionManager
 * 3. Delegate composition to EventSkyViewRenderService
 * 4. Update state with both display and annotated bitmaps
 *
 * @param eventModel Event to render sky view for
 */
internal suspend fun MoonViewModel.renderEventSkyView(eventModel: EventUiModel) {
    // Any exception clears the loading flag and both bitmaps, so the view never stays stuck
    // loading.
    try {
        _uiState.update { state -> state.copy(isRenderingSkyView = true) }

        val observerLocation = jdPositionManager.getJDPosition()
        val celestialObjectId = eventModel.celestialObject1Id
        // Without an object ID nothing is rendered; loading stops but earlier bitmaps are kept.
        if (celestialObjectId == null) {
            Timber.tag("MoonViewModel").d("Celestial object ID is null, cannot render sky view")
            _uiState.update { state -> state.copy(isRenderingSkyView = false) }
            return
        }

        // A null render result clears both bitmaps in the update below.
        val render = eventSkyViewRenderService.renderEventSkyView(
            jd = eventModel.peakJd(),
            celestialObject1Id = celestialObjectId,
            celestialObject2Id = eventModel.celestialObject2Id,
            eventType = eventModel.eventType,
            eventTypeInt = eventModel.eventTypeInt,
            jdPosition = observerLocation,
            isVisible = eventModel.isVisible,
            width = 512,
            height = 450,
        )

        _uiState.update { state ->
            state.copy(
                isRenderingSkyView = false,
                eventSkyViewBitmap = render?.displayBitmap,
                eventSkyViewBaseBitmap = render?.bitmap,
            )
        }
    } catch (e: Exception) {
        Timber.tag("MoonViewModel").e(e, "Failed to render event sky view")
        _uiState.update { state ->
            state.copy(
                isRenderingSkyView = false,
                eventSkyViewBitmap = null,
                eventSkyViewBaseBitmap = null,
            )
        }
    }
}
