/*
 * Renders the sky-view preview image for one event and publishes it into the events UI state. It
 * reads the user's position and stops early if the event has no primary celestial object.
 * Otherwise it resolves the preview timing, asks the render service whether a close-up applies,
 * publishes the timing captions, then renders an 800x600 image. The image goes into either the
 * close-up or the normal bitmap slots. Both state updates are skipped if the selected event,
 * horizon mode or timing facet changed while the suspending calls ran. A null render result or any
 * exception ends in setPreviewZoomMode with the requested zoom instead.
 */
package com.sollazo.mobileobservatorypro.presentation.events

import com.sollazo.feature.events.presentation.EventPreviewHorizonMode
import com.sollazo.feature.events.presentation.EventPreviewZoomMode
import com.sollazo.feature.events.presentation.EventUiModel
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun EventsViewModel.renderEventSkyView(
    eventModel: EventUiModel,
    previewHorizonMode: EventPreviewHorizonMode,
    previewZoomMode: EventPreviewZoomMode
) {
    try {
        val jd = eventModel.jd
        val eventId = eventModel.eventId
        val event = eventModel.eventType
        val eventTypeInt = eventModel.eventTypeInt
        val eventTitle = eventModel.title
        val userLocation = positionManager.currentPosition()
        
        // Validate celestial object ID exists
        val celestialObject1Id = eventModel.celestialObject1Id
        // With no primary object there is nothing to render, so the requested zoom goes to
        // setPreviewZoomMode and the bitmaps and captions stay as they are.
        if (celestialObject1Id == null) {
            Timber.tag("EventsViewModel").d("Celestial object ID is null for event: $eventTitle, eventType=$event, eventTypeInt=$eventTypeInt")
            Timber.tag("EventsViewModel").d("Sky view rendering BLOCKED: celestialObject1Id is null for event: $eventTitle, type=$event, typeInt=$eventTypeInt")
            setPreviewZoomMode(previewZoomMode)
            return
        }
        
        // Log rendering start with celestial object ID
        Timber.tag("EventsViewModel").d("Sky view rendering starting: event=$eventTitle, celestialObject1Id=$celestialObject1Id, eventTypeInt=$eventTypeInt")
        Timber.tag("EventsViewModel").d("Calling renderEventSkyView service: objectId=$celestialObject1Id, object2=${eventModel.celestialObject2Id}, type=$event, JD=$jd")
        
        // Get the timing facet from uiState, then compute preview timing
        val eventType = _uiState.value.eventPreviewTimingFacetKind
        val eventPreviewTiming = resolveEventPreviewTimingForRender(
            event = eventModel,
            horizonMode = previewHorizonMode,
            eventType = eventType
        )
        
        // Use the event-resolved preview JD, falling back to the event's own values
        val previewJd = eventPreviewTiming.selectedJd
        // Each field the resolved timing leaves null falls back to the event's own value; for
        // example, a timing with no eventTypeInt keeps the event's eventTypeInt.
        val previewEventType = eventPreviewTiming.eventType ?: event
        val previewEventTypeInt = eventPreviewTiming.eventTypeInt ?: eventTypeInt
        val previewAngularDistanceText = eventPreviewTiming.angularDistance ?: eventModel.angularDistance
        // Numeric degrees from the timing take priority; only when they are null is the distance
        // text, from the timing or else the event, parsed.
        val parsedAngularDistance = eventPreviewTiming.angularDistanceDegrees
            ?: parseAngularDistance(previewAngularDistanceText)

        Timber.tag("EventsViewModel").d(
            "Event preview request: event=%s id=%s zoom=%s horizon=%s facet=%s eventType=%s distanceText=%s parsedDistance=%s badge=%s isVisible=%s eventJd=%s previewJd=%s object1=%s object2=%s",
            eventTitle,
            eventId,
            previewZoomMode,
            previewHorizonMode,
            eventType,
            previewEventTypeInt,
            previewAngularDistanceText,
            parsedAngularDistance,
            eventModel.closeEncounterBadge,
            eventModel.isVisible,
            jd,
            previewJd,
            celestialObject1Id,
            eventModel.celestialObject2Id
        )

        // Computed before rendering; the same value sets isRenderingSkyView in both state updates,
        // whether or not the render succeeds.
        val shouldShowCloseUp = skyViewRenderService.shouldShowCloseUp(
            jd = previewJd,
            celestialObject1Id = celestialObject1Id,
            celestialObject2Id = eventModel.celestialObject2Id,
            eventTypeInt = previewEventTypeInt,
            angularDistanceDegrees = parsedAngularDistance,
            userLocation = userLocation,
            isNearCloseEncounter = eventModel.closeEncounterBadge != null,
            isVisible = eventModel.isVisible
        )
        Timber.tag("EventsViewModel").d(
            "Event preview close-up toggle resolved: event=%s show=%s zoom=%s parsedDistance=%s",
            eventTitle,
            shouldShowCloseUp,
            previewZoomMode,
            parsedAngularDistance
        )

        // Publish the resolved preview timing if the same event and preview settings are still selected
        _uiState.update { state ->
            val selectedEvent = state.selectedEvent
            // Stale-result guard: if another event is selected, or the horizon mode or facet
            // differs from this call's values, the state is returned unchanged. Zoom mode is not
            // part of this check.
            if (selectedEvent?.eventId != eventId ||
                state.eventPreviewHorizonMode != previewHorizonMode ||
                state.eventPreviewTimingFacetKind != eventType
            ) {
                state
            } else {
                // Captions are published from the resolved timing now, before the bitmap exists,
                // so the caption can show while rendering runs.
                state.copy(
                    selectedEvent = selectedEvent.copy(
                        skyViewCaptionTime = eventPreviewTiming.captionTime,
                        skyViewCaptionDirection = formatPreviewDirection(eventModel, previewJd)
                    ),
                    eventPreviewTiming = eventPreviewTiming,
                    isRenderingSkyView = shouldShowCloseUp
                )
            }
        }

        // Events with no entry in calculatedEvents pass a null event to the render service.
        val calculatedEvent = calculatedEvents[eventId]
        // The render size is fixed at 800x600 regardless of the screen.
        val skyViewRenderResult = skyViewRenderService.renderEventSkyView(
            jd = previewJd,
            celestialObject1Id = celestialObject1Id,
            celestialObject2Id = eventModel.celestialObject2Id,
            eventType = previewEventType,
            eventTypeInt = previewEventTypeInt,
            angularDistanceDegrees = parsedAngularDistance,
            userLocation = userLocation,
            event = calculatedEvent,
            isOccultation = eventModel.isOccultation,
            isVisible = eventModel.isVisible,
            horizonMode = previewHorizonMode,
            zoomMode = previewZoomMode,
            width = 800,
            height = 600
        )

        // Update UI with rendered sky view
        if (skyViewRenderResult != null) {
            val horizontalFov = skyViewRenderResult.displayFovWidth
            val verticalFov = skyViewRenderResult.displayFovHeight
            val previewBitmap = skyViewRenderResult.displayBitmap
            val renderedJd = skyViewRenderResult.renderedJd
            // The rendered JD, when present, replaces the caption time. A null JD or a blank
            // formatted string keeps the caption from the resolved timing.
            val renderedCaptionTime = renderedJd
                ?.let { formatPreviewTime(it.toDouble()) }
                ?.takeIf(String::isNotBlank)
            val updatedEventPreviewTiming = if (renderedCaptionTime != null) {
                eventPreviewTiming.copy(captionTime = renderedCaptionTime)
            } else {
                eventPreviewTiming
            }
            Timber.tag("EventsViewModel").d(
                "Sky view rendered successfully: %sx%s zoom=%s displayFov=%sx%s",
                previewBitmap.width,
                previewBitmap.height,
                previewZoomMode,
                horizontalFov,
                verticalFov
            )
            
            _uiState.update { state ->
                val selectedEvent = state.selectedEvent
                // The guard is repeated because rendering suspended, and the selection may have
                // changed since the first update.
                if (selectedEvent?.eventId != eventId ||
                    state.eventPreviewHorizonMode != previewHorizonMode ||
                    state.eventPreviewTimingFacetKind != eventType
                ) {
                    state
                } else {
                    val updatedState = state.copy(
                        selectedEvent = selectedEvent.copy(
                            skyViewCaptionTime = updatedEventPreviewTiming.captionTime,
                            skyViewCaptionDirection = formatPreviewDirection(
                                eventModel = eventModel,
                                previewJd = updatedEventPreviewTiming.selectedJd
                            )
                        ),
                        eventPreviewTiming = updatedEventPreviewTiming,
                        isRenderingSkyView = shouldShowCloseUp
                    )
                    // Close-up and normal previews have separate bitmap, base-bitmap,
                    // field-of-view caption and loading-flag fields. Each branch fills and clears
                    // only its own set, so the other preview is kept.
                    if (previewZoomMode == EventPreviewZoomMode.CLOSE_UP) {
                        updatedState.copy(
                            eventSkyViewCloseUpBitmap = previewBitmap,
                            eventSkyViewCloseUpBaseBitmap = skyViewRenderResult.bitmap,
                            eventSkyViewCloseUpFovCaption = formatFieldOfView(horizontalFov, verticalFov),
                            isEventSkyViewCloseUpLoading = false
                        )
                    } else {
                        updatedState.copy(
                            eventSkyViewBitmap = previewBitmap,
                            eventSkyViewBaseBitmap = skyViewRenderResult.bitmap,
                            eventSkyViewFovCaption = formatFieldOfView(horizontalFov, verticalFov),
                            isEventSkyViewLoading = false
                        )
                    }
                }
            }
        } else {
            // A null result leaves the bitmaps untouched and falls back to setPreviewZoomMode, as
            // the early exit does.
            Timber.tag("EventsViewModel").w("Sky view rendering returned null")
            setPreviewZoomMode(previewZoomMode)
        }

    } catch (e: Exception) {
        Timber.tag("EventsViewModel").e(e, "Error rendering sky view")
        setPreviewZoomMode(previewZoomMode)
    }
}
