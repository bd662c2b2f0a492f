package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.feature.events.presentation.TimeDialogMode
import com.sollazo.feature.events.presentation.TimeSelectionOptions
import com.sollazo.feature.events.presentation.peakJd
import com.sollazo.mobileobservatorypro.astronomy.JulianDate
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.presentation.events.getObjectId
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Same as showSetTimeDialog, but opens the dialog in SOLAR_SYSTEM_3D mode. If the event is unknown
 * or no date position exists, it only logs and returns without changing state.
 */
internal fun showSolarSystem3DTimeDialog(viewModel: SolarEclipsesViewModel, eventId: String) {
    try {
        val allEvents = viewModel._uiState.value.dayGroups
            .flatMap { it.events }

        // Looks across all day groups; the first match wins if ids repeat.
        val event = allEvents.firstOrNull { it.eventId == eventId }

        if (event == null) {
            Timber.tag("SolarEclipsesViewModel").w("Eclipse not found: $eventId")
            return
        }

        val currentDatePosition = viewModel.jdPositionManager.getDatePosition()
        if (currentDatePosition == null) {
            Timber.tag("SolarEclipsesViewModel").d("DatePosition is null")
            return
        }

        val peakJd = peakJd(event)
        // Date position for the event's peak, built from the current position with its Julian date
        // replaced.
        val eventDatePosition = JulianDate.withJulianDate(currentDatePosition, peakJd)

        val dateFormats = DateFormats(viewModel.context)

        // Set the dialog to SOLAR_SYSTEM_3D mode
        val selectionMode = TimeDialogMode.SOLAR_SYSTEM_3D

        // Only the peak time is set here. The six positional arguments are null, and a missing
        // first object id becomes an empty string.
        val timeSelectionOptions = TimeSelectionOptions(
            peakTimeDisplay = DateFormats.formatDate(eventDatePosition.getDateTime()) + " " + dateFormats.formatTime(eventDatePosition.getDateTime()),
            peakTimeJd = peakJd,
            null,
            null,
            null,
            null,
            null,
            null,
            eventType = event.eventTypeInt,
            celestialObject1Id = event.celestialObject1Id ?: "",
            celestialObject1Name = getObjectId(event),
            celestialObject2Id = event.celestialObject2Id,
            coronaImageResId = event.coronaImageResId,
            hasTrueColorImage = true
        )

        // Update UI state to show the dialog with SOLAR_SYSTEM_3D mode
        viewModel._uiState.update {
            it.copy(
                showTimeSelectionDialog = true,
                timeSelectionOptions = timeSelectionOptions,
                timeDialogMode = selectionMode
            )
        }
    } catch (e: Exception) {
        Timber.tag("SolarEclipsesViewModel").e(e, "Error showing Solar System 3D time dialog")
    }
}
