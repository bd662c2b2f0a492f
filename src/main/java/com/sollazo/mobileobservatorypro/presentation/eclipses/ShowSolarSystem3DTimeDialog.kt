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
 * Opens the 3D dialog at the eclipse's peak time. If the event or the date position is missing, UI
 * state is left unchanged. Exceptions are logged, not rethrown.
 */
internal suspend fun LunarEclipsesViewModel.showSolarSystem3DTimeDialog(eventId: String) {
    try {
        val event = mutableUiState.value.dayGroups
            .flatMap { it.events }
            .firstOrNull { it.eventId == eventId }
            ?: run {
                Timber.tag("LunarEclipsesViewModel").w("Eclipse not found: $eventId")
                return
            }

        val datePosition = jdPositionManager.currentDatePosition()
        if (datePosition == null) {
            Timber.tag("LunarEclipsesViewModel").d("DatePosition is null")
            return
        }

        val eclipseJd = peakJd(event)
        // Keeps the current position's other fields but moves its date to the peak, so the shown
        // time matches eventJulianDate.
        val effectiveDatePosition = JulianDate.withJulianDate(datePosition, eclipseJd)
        val dateFormats = DateFormats(appContext)
        val options =
            TimeSelectionOptions(
                eventTime = "${DateFormats.formatDate(effectiveDatePosition.dateTime)} ${dateFormats.formatTime(effectiveDatePosition.dateTime)}",
                eventJulianDate = eclipseJd,
                null,
                null,
                null,
                null,
                null,
                null,
                eventType = event.eventType,
                celestialObject1Id = event.celestialObject1Id ?: "",
                objectId = getObjectId(event),
                title = event.title,
                subtitle = event.subtitle,
                inDropDownMenu = false,
            )

        // Sets the options and the 3D mode in one update and clears eventJustSaved in the same
        // step.
        mutableUiState.update {
            it.copy(
                timeSelectionOptions = options,
                dialogMode = TimeDialogMode.SOLAR_SYSTEM_3D,
                eventJustSaved = false,
            )
        }
    } catch (e: Exception) {
        Timber.tag("LunarEclipsesViewModel").e("Error showing Solar System 3D time dialog", e)
    }
}
