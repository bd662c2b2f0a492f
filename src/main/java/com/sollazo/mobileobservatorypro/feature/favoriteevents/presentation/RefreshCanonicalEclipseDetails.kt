/*
 * Replaces the selected favorite eclipse with a canonical version resolved on Dispatchers.Default,
 * then loads shadow frames and, when needed, re-renders the sky view. The selection can change
 * while resolution is suspended, so the result is applied only if the same event is still
 * selected, checked before and again inside each uiState.update. A null resolution or any failure
 * only clears isLoading for that event. Cancellation is logged and rethrown.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import com.sollazo.feature.events.presentation.EventPreviewZoomMode
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun FavoriteEventsViewModel.refreshCanonicalEclipseDetails(entity: FavoriteEventEntity) {
    try {
        // A null category skips resolution and takes the null path below.
        val category = eclipseCategoryOf(entity)
        val canonicalEvent =
            if (category == null) {
                null
            } else {
                withContext(Dispatchers.Default) {
                    resolveCanonicalFavoriteEvent(entity, category)
                }
            }

        // Selection is re-read after the suspension; if nothing or a different event is selected,
        // the result is dropped with no state change.
        val current = uiState.value.selectedEvent ?: return
        if (current.eventId != entity.eventKey) {
            return
        }
        if (canonicalEvent == null) {
            uiState.update { state ->
                if (state.selectedEvent?.eventId == entity.eventKey) {
                    state.copy(isLoading = false)
                } else {
                    state
                }
            }
            return
        }

        val positionedEvent =
            canonicalEvent
                .withEventLocation(entity)
                .attachCachedShadowFrames()
        // Re-render when there is no sky view yet or the displayed timing changed
        val hasExistingSkyView = uiState.value.eventSkyViewBitmap != null
        val shouldShowPreparingState = !hasExistingSkyView || hasDisplayChanged(current, positionedEvent)
        uiState.update { state ->
            if (state.selectedEvent?.eventId != entity.eventKey) {
                return@update state
            }
            // The preparing state clears the close-up bitmaps and caption and resets zoom to
            // OVERVIEW, so imagery built for the old timing is not kept alongside the new event.
            if (shouldShowPreparingState) {
                state.copy(
                    selectedEvent = positionedEvent,
                    isLoading = false,
                    eventSkyViewCloseUpBaseBitmap = null,
                    eventSkyViewFovCaption = null,
                    shadowEclipseCloseUpImageBitmap = null,
                    eventPreviewZoomMode = EventPreviewZoomMode.OVERVIEW,
                    isRenderingSkyView = false,
                    isShadowCloseUpLoading = false,
                )
            } else {
                // Otherwise the existing sky view stays, and only the event data and loading flag
                // change.
                state.copy(
                    selectedEvent = positionedEvent,
                    isLoading = false,
                )
            }
        }

        // Shadow frames load on every successful refresh, while the sky view re-renders only in
        // the preparing case.
        loadShadowFrames(positionedEvent)
        if (shouldShowPreparingState) {
            renderEventSkyView(positionedEvent, entity, EventPreviewZoomMode.OVERVIEW)
        }
    } catch (e: CancellationException) {
        timber.log.Timber
            .tag("FavoriteEventsVM")
            .d("Canonical eclipse refresh cancelled for ${entity.eventKey}")
        // Caught before Exception and rethrown, since CancellationException is itself an Exception
        // and would otherwise be swallowed below.
        throw e
    } catch (e: Exception) {
        timber.log.Timber.tag("FavoriteEventsVM").e(e, "Error refreshing canonical eclipse details for ${entity.eventKey}")
        // Any other failure only stops loading for this event; the previous selectedEvent stays
        // displayed.
        uiState.update { state ->
            if (state.selectedEvent?.eventId == entity.eventKey) {
                state.copy(isLoading = false)
            } else {
                state
            }
        }
    }
}
