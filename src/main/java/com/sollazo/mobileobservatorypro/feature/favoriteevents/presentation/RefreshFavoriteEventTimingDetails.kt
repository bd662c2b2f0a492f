/*
 * Refreshes the selected favorite's timing from resolveFreshFavoriteEvent. When the displayed
 * timing differs, it resets the close-up imagery and re-renders the sky view in OVERVIEW mode.
 * Like the canonical eclipse refresh, it applies results only while the same event remains
 * selected. It never touches isLoading or shadow frames, and other failures are only logged as
 * warnings.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import com.sollazo.feature.events.presentation.EventPreviewZoomMode
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun FavoriteEventsViewModel.refreshFavoriteEventTimingDetails(entity: FavoriteEventEntity) {
    try {
        // A null fresh event ends the refresh silently, leaving state unchanged.
        val freshEvent = resolveFreshFavoriteEvent(entity) ?: return
        val current = uiState.value.selectedEvent
        if (current == null || current.eventId != entity.eventKey) {
            return
        }

        // Computed against the selection read before update; it decides both the imagery reset and
        // the render below.
        val timingChanged = hasDisplayChanged(current, freshEvent)
        uiState.update { state ->
            if (state.selectedEvent?.eventId != entity.eventKey) {
                return@update state
            }
            if (timingChanged) {
                state.copy(
                    selectedEvent = freshEvent,
                    eventSkyViewCloseUpBaseBitmap = null,
                    eventSkyViewFovCaption = null,
                    shadowEclipseCloseUpImageBitmap = null,
                    eventPreviewZoomMode = EventPreviewZoomMode.OVERVIEW,
                    isRenderingSkyView = false,
                    isShadowCloseUpLoading = false,
                )
            } else {
                state.copy(
                    selectedEvent = freshEvent,
                )
            }
        }

        if (timingChanged) {
            renderEventSkyView(freshEvent, entity, EventPreviewZoomMode.OVERVIEW)
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation propagates instead of being logged as a warning by the catch
        // below.
        throw e
    } catch (e: Exception) {
        timber.log.Timber.tag("FavoriteEventsVM").w(e, "Could not refresh favorite event timing for ${entity.eventKey}")
    }
}
