package com.sollazo.mobileobservatorypro.presentation.events

import com.sollazo.feature.events.presentation.TimeDialogMode
import com.sollazo.feature.events.presentation.TimeSelectionOptions
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.JulianDate
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

import org.joda.time.DurationFieldType

import timber.log.Timber

/**
 * Returns without changing UI state when the event is missing, no DatePosition exists, or the Sun
 * object cannot be built. Satellite events skip the dialog and go to sky view. Any exception is
 * logged and swallowed.
 */
private suspend fun EventsViewModel.showTimeSelectionDialog(eventId: String) {
    /**
     * Show time selection dialog for an event.
     *
     * ## Logic Flow:
     * 1. Find the event in current state
     * 2. Get the current DatePosition
     * 3. Set position to event's Julian Date
     * 4. Calculate time selection options via use case
     * 5. Update UI state to show dialog
     */
    // The tag applies only to the next log call, so it is set again for every call
    fun log() = Timber.tag("EventsViewModel")

    try {
        // Find the event
        val event = _uiState.value.dayGroups
            .flatMap { it.events }
            .find { it.eventId == eventId }

        if (event == null) {
            log().w("Event not found: $eventId")
            return
        }

        // Get celestial object info
        val objectId = event.celestialObject1Id  // Primary object
        val originalJD = event.jd

        // Get the current DatePosition
        val position = positionManager.currentDatePosition()

        // This check comes before the satellite branch, so a null position also stops satellite
        // events from reaching sky view.
        if (position == null) {
            log().d("DatePosition is null, cannot calculate time options")
            return
        }

        // Position at the event time
        val eventPosition = JulianDate.withJulianDate(position, originalJD)

        // Check if this is a satellite event
        if (event.isArtificialSatellite()) {
            log().i("Satellite event detected - skipping time selection dialog")

            // Go straight to sky view
            navigateToSkyViewForEvent(event)
            return
        }

        // Check if this is an Equation of Time event (Sun-only)
        val isEquationTimeEvent = event.eventTypeInt == 33

        if (isEquationTimeEvent) {
            log().i("Equation of Time event detected - calculating Sun's best visibility")

            // For Equation of Time events, we only care about the Sun and want its best visibility
            // Create a Sun celestial object at the event's Julian Date
            val sunObject = CelestialObjectFactory.createCelestialObjectAtDate(
                context, objectId ?: "", eventPosition
            )
            if (sunObject == null) {
                log().w("Could not create Sun object for Equation of Time event")
                return
            }

            // Calculate Sun's best visibility (max time) for this date
            val defaultRange =
                eventPosition.copy().apply {
                    // The search window spans one day either side of the event, e.g. JD 2460000.5
                    // gives 2459999.5 to 2460001.5.
                    add(DurationFieldType.days(), -1)
                } to
                        eventPosition.copy().apply {
                            add(DurationFieldType.days(), 1)
                        }

            val searchBestVisibility = SearchBestVisibility(
                eventPosition,
                defaultRange.first,
                defaultRange.second
            )
            val sunBestVisibility = searchBestVisibility.findPeakInRange(sunObject, 10)

            // Falls back to the event's own JD when no peak is found, so the options always carry
            // a time.
            val preferredJD = sunBestVisibility?.jd ?: originalJD

            if (sunBestVisibility != null) {
                log().i("Found Sun's best visibility time, navigating directly to sky view")
            } else {
                log().w("Could not find Sun's best visibility time, using event time")
            }

            // Create special time selection options for Equation of Time
            // Include objectId and event type
            val equationTimeOptions = TimeSelectionOptions(
                eventTime = "",
                eventTimeJD = preferredJD,
                isVisible = true,
                celestialObjectId = objectId ?: "",
                celestialObjectId2 = event.celestialObject2Id,
                eventType = event.eventTypeInt,
                isSunEvent = true
            )

            // Store the options in the UI state
            _uiState.update {
                // Unlike the general path, this sets the options but leaves
                // showTimeSelectionDialog unchanged, so only the list scrolls.
                it.copy(
                    timeSelectionOptions = equationTimeOptions
                )
            }

            // Scroll to the preferred time
            scrollToJulianDay(preferredJD)
            return
        }

        // Check if local horizon mode is enabled - if so, pass the horizon for validation
        val useLocalHorizon = preferences.useLocalHorizonRiseSet.first()
        // A horizon is passed only when the preference is on and the stored horizon is present and
        // not flat; otherwise null.
        val horizon = if (useLocalHorizon) {
            horizonCoordinator.topographicHorizon.value?.takeUnless { it.isFlat }
        } else {
            null
        }

        // Calculate time selection options via use case
        val timeOptions = calculateTimeOptionsUseCase.calculate(event, position, horizon)

        // Update UI state to show dialog
        _uiState.update {
            it.copy(
                timeSelectionOptions = timeOptions,
                showTimeSelectionDialog = true,
                timeDialogMode = TimeDialogMode.SKY_VIEW
            )
        }

        log().i("Time selection options calculated successfully")

    } catch (e: Exception) {
        log().e(e, "Error calculating time selection options")
    }
}
