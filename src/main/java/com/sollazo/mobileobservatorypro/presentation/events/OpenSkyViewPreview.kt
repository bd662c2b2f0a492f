/*
 * Opens the sky-view time dialog for one event: it finds the event, takes its preview timing,
 * writes the dialog's time options into UI state, then scrolls to the chosen Julian day. Unknown
 * events or those without a primary object id are only logged, leaving state unchanged.
 */
package com.sollazo.mobileobservatorypro.presentation.events

import com.sollazo.feature.events.presentation.TimeDialogMode
import com.sollazo.feature.events.presentation.TimeSelectionOptions
import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend fun EventsViewModel.openSkyViewPreview(eventId: String) {
    val currentState = _uiState.value
    // Search order is the selected event, then the day groups, then the flat event list; the first
    // match wins.
    val event = currentState.selectedEvent?.takeIf { it.eventId == eventId }
        ?: currentState.dayGroups.flatMap { it.events }.find { it.eventId == eventId }
        ?: currentState.events.find { it.eventId == eventId }

    if (event == null) {
        Timber.tag("EventsViewModel").w("Event not found for SkyView preview: $eventId")
        return
    }

    if (event.celestialObject1Id.isNullOrBlank()) {
        Timber.tag("EventsViewModel").w("Cannot open SkyView preview: celestialObject1Id is empty")
        return
    }

    val stateValue = _uiState.value
    // Cached timing is reused only when this event is the selected one; otherwise it is resolved
    // afresh with the current horizon mode and facet kind.
    val timingForCurrentEvent = stateValue.eventPreviewTiming
        ?.takeIf { stateValue.selectedEvent?.eventId == event.eventId }

    val timing = timingForCurrentEvent ?: resolveEventPreviewTimingForRender(
        event = event,
        horizonMode = stateValue.eventPreviewHorizonMode,
        timingFacetKind = _uiState.value.eventPreviewTimingFacetKind
    )
    val selectedJd = timing.selectedJd
    val isSunEvent = event.celestialObject1Id == "ID10SolarSystem0"

    // The timing's event type overrides the event's own when present, and loading is cleared in
    // this same update.
    _uiState.update {
        it.copy(
            timeSelectionOptions = TimeSelectionOptions(
                currentTime = timing.captionTime,
                selectedJd = selectedJd,
                isVisible = event.isVisible,
                celestialObjectId = event.celestialObject1Id,
                solarSystem3DObjectId = getObjectId(event),
                celestialObjectId2 = event.celestialObject2Id,
                eventType = timing.eventTypeInt ?: event.eventTypeInt,
                isSunEvent = isSunEvent,
                isBlockedByLocalHorizonAtSelectedTime = timing.isBlockedByLocalHorizon
            ),
            timeDialogMode = TimeDialogMode.SKY_VIEW,
            isTimeSelectionLoading = false
        )
    }
    scrollToJulianDay(selectedJd)
}
