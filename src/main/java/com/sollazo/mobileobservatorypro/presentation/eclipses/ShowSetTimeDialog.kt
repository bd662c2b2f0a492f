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
 * Opens the time dialog in SET_TIME_ONLY mode for the eclipse with this eventId. If the event is
 * unknown or no date position exists, it only logs and returns.
 */
internal fun showSetTimeDialog(viewModel: SolarEclipsesViewModel, eventId: String) {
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

        // Set the dialog to SET_TIME_ONLY mode
        val selectionMode = TimeDialogMode.SET_TIME_ONLY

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

        // Update UI state to show the dialog with appropriate mode
        viewModel._uiState.update {
            it.copy(
                showTimeSelectionDialog = true,
                timeSelectionOptions = timeSelectionOptions,
                timeDialogMode = selectionMode
            )
        }
    } catch (e: Exception) {
        Timber.tag("SolarEclipsesViewModel").e(e, "Error showing set time dialog")
    }
}
