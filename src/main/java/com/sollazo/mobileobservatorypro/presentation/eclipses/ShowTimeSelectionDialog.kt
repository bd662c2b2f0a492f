package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.feature.events.presentation.TimeDialogMode
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Same lookup and guards as the 3D dialog, but the options come from the use case and the dialog
 * opens in SKY_VIEW mode. Exceptions thrown by calculate are logged, not rethrown.
 */
internal suspend fun LunarEclipsesViewModel.showTimeSelectionDialog(eventId: String) {
    try {
        val event = mutableUiState.value.dayGroups
            .flatMap { it.events }
            .firstOrNull { it.eventId == eventId }
            ?: run {
                Timber.tag("LunarEclipsesViewModel").w("Eclipse not found: $eventId")
                return
            }
        val currentPosition = jdPositionManager.currentDatePosition()
        if (currentPosition == null) {
            Timber.tag("LunarEclipsesViewModel").d("DatePosition is null, cannot calculate time options")
            return
        }

        val options = calculateEventTimeOptionsUseCase.calculate(event, currentPosition, null)

        mutableUiState.update {
            it.copy(
                timeSelectionOptions = options,
                dialogMode = TimeDialogMode.SKY_VIEW,
                eventJustSaved = false,
            )
        }
        Timber.tag("LunarEclipsesViewModel").i("Time selection options calculated successfully")
    } catch (e: Exception) {
        Timber.tag("LunarEclipsesViewModel").e("Error calculating time selection options", e)
    }
}
