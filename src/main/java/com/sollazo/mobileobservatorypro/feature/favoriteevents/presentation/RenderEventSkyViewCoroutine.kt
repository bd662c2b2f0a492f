/*
 * Renders a sky-view preview for one favorite event and writes the result into the view model's UI
 * state. invoke wraps renderSkyView. That method builds an observer position from the favorite's
 * stored location, publishes a preview direction, asks the render service whether a close-up
 * applies and renders the bitmap, then hands the outcome to handleRenderResult. Every state write
 * goes through uiState.update and first checks that selectedEvent.eventId still equals eventId. A
 * render that finishes after the user selects another event therefore leaves state untouched. A
 * missing object id, a null result or an exception all end by replacing state with
 * viewModel.withZoomMode(state, zoomMode).
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import com.sollazo.feature.events.presentation.EventPreviewZoomMode
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderResult
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

import org.joda.time.DateTimeZone

import timber.log.Timber

import kotlin.math.cos
import kotlin.math.sin

/**
 * Holds the inputs for one render. skyViewJd goes both to the JDPosition and to the render
 * service, and eventId is the key compared against the selected event before each state write.
 */
private class RenderEventSkyViewCoroutine(
    private val viewModel: FavoriteEventsViewModel,
    private val event: EventUiModel,
    private val favoriteEvent: FavoriteEventEntity,
    private val zoomMode: EventPreviewZoomMode,
    private val skyViewJd: Double,
    private val eventId: String
) {
    suspend operator fun invoke() {
        try {
            renderSkyView()
        } catch (error: CancellationException) {
            Timber.tag("FavoriteEventsVM")
                .d("Sky view rendering cancelled for event: ${event.title}")
            // Rethrowing lets coroutine cancellation reach the caller's scope.
            throw error
        } catch (error: Exception) {
            Timber.tag("FavoriteEventsVM")
                .e(error, "Error rendering sky view")
            // Other failures are logged and not rethrown. The pending state for this zoom mode is
            // cleared instead.
            resetPendingState()
        }
    }

    private suspend fun renderSkyView() {
        val jdPosition = createJdPosition()
        val previewDirection = viewModel.formatPreviewDirection(event = event, jdPosition = jdPosition)
        // The direction is published before any rendering, so it appears even if the render later
        // fails or returns null.
        viewModel.uiState.update { state ->
            val selectedEvent = state.selectedEvent
            if (selectedEvent != null && selectedEvent.eventId == eventId) {
                state.copy(
                    selectedEvent = selectedEvent.copy(
                        previewDirection = previewDirection
                    )
                )
            } else {
                state
            }
        }

        val celestialObject1Id = event.celestialObject1Id
        // Without a first object there is nothing to render. The render service is never called,
        // and state only goes through withZoomMode for the current zoom mode.
        if (celestialObject1Id == null) {
            Timber.tag("FavoriteEventsVM")
                .d("Celestial object ID is null for event: ${event.title}")
            viewModel.uiState.update { state ->
                if (state.selectedEvent?.eventId == eventId) {
                    viewModel.withZoomMode(
                        state,
                        zoomMode
                    )
                } else {
                    state
                }
            }
            return
        }

        Timber.tag("FavoriteEventsVM")
            .d("Sky view rendering starting: event=${event.title}, celestialObject1Id=$celestialObject1Id, eventTypeInt=${event.eventTypeInt}")

        // The same parsed value feeds both the close-up decision and the renderer's separation
        // argument.
        val parsedAngularDistance = viewModel.parseAngleDegrees(event.angularDistance)
        // Eclipse previews are requested at a smaller size
        val shouldUseSquareEclipsePreview = viewModel.eclipseCategoryOf(favoriteEvent) != null
        val requestedWidth = if (shouldUseSquareEclipsePreview) 512 else 800
        val baseHeight = if (shouldUseSquareEclipsePreview) 450 else 600
        Timber.tag("FavoriteEventsVM")
            .d(
            "Favorite event preview request: event=%s id=%s zoom=%s distanceText=%s parsedDistance=%s badge=%s isVisible=%s skyViewJd=%s object1=%s object2=%s requested=%sx%s",
            event.title,
            event.eventId,
            zoomMode,
            event.angularDistance,
            parsedAngularDistance,
            event.closeEncounterBadge,
            event.isVisible,
            skyViewJd,
            celestialObject1Id,
            event.celestialObject2Id,
            requestedWidth,
            baseHeight
        )

        // This decision is only stored as isCloseUpView in state. It does not change the zoomMode
        // passed to the renderer below.
        val showCloseUpView = viewModel.skyViewRenderService.shouldShowCloseUpView(
            jd = skyViewJd,
            celestialObject1Id = celestialObject1Id,
            celestialObject2Id = event.celestialObject2Id,
            eventTypeInt = event.eventTypeInt,
            angularDistance = parsedAngularDistance,
            jdPosition = jdPosition,
            isCloseEncounter = event.closeEncounterBadge != null,
            isVisibleEvent = event.isVisible
        )
        Timber.tag("FavoriteEventsVM")
            .d(
            "Favorite event preview close-up toggle resolved: event=%s show=%s zoom=%s parsedDistance=%s",
            event.title,
            showCloseUpView,
            zoomMode,
            parsedAngularDistance
        )

        val renderedSkyViewImage = viewModel.skyViewRenderService.renderEventSkyView(
            jd = skyViewJd,
            celestialObject1Id = celestialObject1Id,
            celestialObject2Id = event.celestialObject2Id,
            eventTypeId = event.eventType,
            eventTypeInt = event.eventTypeInt,
            separationInDegrees = parsedAngularDistance,
            jdPosition = jdPosition,
            isSolarSystemObject = event.isSolarSystemObject,
            isVisibleEvent = event.isVisible,
            previewZoomMode = zoomMode,
            widthPx = requestedWidth,
            heightPx = baseHeight
        )

        handleRenderResult(
            renderedSkyViewImage = renderedSkyViewImage,
            closeUpViewShown = showCloseUpView,
            previewDirection = previewDirection
        )
    }

    private fun createJdPosition(): JDPosition {
        val jdPosition = JDPosition()
        // An unknown id makes DateTimeZone.forID throw, and the position then falls back to UTC.
        jdPosition.timeZone = try {
            DateTimeZone.forID(favoriteEvent.locationTimezone)
        } catch (error: Exception) {
            DateTimeZone.UTC
        }
        jdPosition.longitude = favoriteEvent.locationLongitude
        jdPosition.latitude = favoriteEvent.locationLatitude
        jdPosition.elevation = favoriteEvent.locationElevation
        // These cached values are derived from latitude as stored, so they must be set after
        // latitude is assigned.
        jdPosition.sinLatitude = sin(jdPosition.latitude)
        jdPosition.cosLatitude = cos(jdPosition.latitude)
        jdPosition.locationName = favoriteEvent.locationName
        // The time is set last, after all location fields are in place.
        jdPosition.setJd(skyViewJd)
        return jdPosition
    }

    private fun handleRenderResult(
        renderedSkyViewImage: EventSkyViewRenderResult?,
        closeUpViewShown: Boolean,
        previewDirection: String
    ) {
        // A non-null result supplies both a display bitmap and a full bitmap, plus the field of
        // view of the display one.
        if (renderedSkyViewImage != null) {
            val bitmap = renderedSkyViewImage.displayBitmap
            Timber.tag("FavoriteEventsVM")
                .d(
                "Sky view rendered successfully: %sx%s zoom=%s displayFov=%sx%s",
                bitmap.width,
                bitmap.height,
                zoomMode,
                renderedSkyViewImage.displayFovHorizontalDegrees,
                renderedSkyViewImage.displayFovVerticalDegrees
            )
            viewModel.uiState.update { state ->
                val selectedEvent = state.selectedEvent
                if (selectedEvent != null && selectedEvent.eventId == eventId) {
                    // previewDirection is written again because state may have been replaced since
                    // the first update in renderSkyView.
                    val stateWithRenderedImage = state.copy(
                        selectedEvent = selectedEvent.copy(
                            previewDirection = previewDirection
                        ),
                        isCloseUpView = closeUpViewShown
                    )
                    // zoomMode decides which set of fields receives the image. CLOSE_UP fills the
                    // zoomIn fields and clears isRenderingZoomInSkyView. Any other mode fills
                    // skyViewImage, fullSkyViewImage and fieldOfView, and clears
                    // isRenderingSkyView.
                    if (zoomMode == EventPreviewZoomMode.CLOSE_UP) {
                        stateWithRenderedImage.copy(
                            zoomInSkyViewImage = bitmap,
                            fullZoomInSkyViewImage = renderedSkyViewImage.fullBitmap,
                            zoomInFieldOfView = viewModel.formatFieldOfView(
                                horizontalFovDegrees = renderedSkyViewImage.displayFovHorizontalDegrees,
                                verticalFovDegrees = renderedSkyViewImage.displayFovVerticalDegrees
                            ),
                            isRenderingZoomInSkyView = false
                        )
                    } else {
                        stateWithRenderedImage.copy(
                            skyViewImage = bitmap,
                            fullSkyViewImage = renderedSkyViewImage.fullBitmap,
                            fieldOfView = viewModel.formatFieldOfView(
                                horizontalFovDegrees = renderedSkyViewImage.displayFovHorizontalDegrees,
                                verticalFovDegrees = renderedSkyViewImage.displayFovVerticalDegrees
                            ),
                            isRenderingSkyView = false
                        )
                    }
                } else {
                    // A different selection means this result is discarded without touching state.
                    state
                }
            }
            return
        }

        Timber.tag("FavoriteEventsVM")
            .w("Sky view rendering returned null")
        // A null result is handled like a missing object id: nothing is stored apart from the
        // withZoomMode state.
        viewModel.uiState.update { state ->
            if (state.selectedEvent?.eventId == eventId) {
                viewModel.withZoomMode(
                    state,
                    zoomMode
                )
            } else {
                state
            }
        }
    }

    /**
     * This is used only from the exception path in invoke. It applies the same selected-event
     * check as every other write, so a failure for a deselected event changes nothing.
     */
    private fun resetPendingState() {
        viewModel.uiState.update { state ->
            if (state.selectedEvent?.eventId == eventId) {
                viewModel.withZoomMode(
                    state,
                    zoomMode
                )
            } else {
                state
            }
        }
    }
}
