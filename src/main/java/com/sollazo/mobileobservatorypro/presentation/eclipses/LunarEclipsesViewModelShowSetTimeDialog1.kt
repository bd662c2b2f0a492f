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
 * Shows the set-time dialog for the eclipse with the given id.
 */
internal class LunarEclipsesViewModelShowSetTimeDialog1(
    private val viewModel: LunarEclipsesViewModel,
    private val eventId: String
) {
    suspend fun invoke() {
        val uiState = viewModel.mutableUiState
        try {
            // Find the eclipse event in the flat list of all events
            val allFlatEvents = uiState.value.dayGroups.flatMap { it.events }
            val event = allFlatEvents.firstOrNull { it.eventId == eventId }

            if (event == null) {
                Timber.tag("LunarEclipsesViewModel").w("Eclipse not found: $eventId")
                return
            }

            // Get current date position
            val currentDatePosition = viewModel.jdPositionManager.currentDatePosition()

            // Check if currentDatePosition is null
            if (currentDatePosition == null) {
                // Without a current position there is nothing to base the event's date position
                // on, so no dialog is shown.
                Timber.tag("LunarEclipsesViewModel").i("DatePosition is null")
                return
            }

            // Format the event date/time for display
            val eventTimeJD = peakJd(event)
            // Create a temporary DatePosition with the event JD to format it
            val eventDatePosition = JulianDate.withJulianDate(currentDatePosition, eventTimeJD)
            val formats = DateFormats(viewModel.appContext)
            val dateStr = DateFormats.formatDate(eventDatePosition.dateTime)
            val timeStr = formats.formatTime(eventDatePosition.dateTime)
            // The date and time are joined by a single space.
            val timeString = "$dateStr $timeStr"

            // Update UI state to show the dialog
            uiState.update { state ->
                state.copy(
                    timeSelectionOptions = TimeSelectionOptions(
                        eventTime = timeString,
                        eventTimeJD = eventTimeJD,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        isVisible = event.isVisible,
                        celestialObjectId = event.celestialObject1Id ?: "",
                        solarSystem3DObjectId = getObjectId(event),
                        celestialObjectId2 = event.celestialObject2Id,
                        eventType = event.eventTypeInt,
                        isBlockedByLocalHorizonAtSelectedTime = false
                    ),
                    showTimeSelectionDialog = true,
                    timeDialogMode = TimeDialogMode.SET_TIME_ONLY,
                )
            }
        } catch (e: Exception) {
            // Any exception is logged and this call shows no dialog.
            Timber.tag("LunarEclipsesViewModel").e(e, "Error showing set time dialog")
        }
    }
}
