/*
 * Prepares the time-selection dialog for a favorite looked up by key, or acts at once for events
 * of type 38. Otherwise it builds a DatePosition, resolves the event's UI model, computes the time
 * options, stores the key in pendingEventKey and publishes the options and mode in uiState.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.lifecycle.viewModelScope
import com.sollazo.feature.events.presentation.TimeDialogMode
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

public fun FavoriteEventsViewModel.showTimeSelectionDialogInternal(
  eventKey: String,
  mode: TimeDialogMode,
) {
  viewModelScope.launch {
    try {
      val entity = findEventByKey(eventKey)
      if (entity == null) {
        Timber.tag("FavoriteEventsVM").w("Event not found: $eventKey")
        return@launch
      }

      // ISS events (type 38) are handled directly without showing the dialog
      if (entity.eventTypeInt == 38) {
        Timber.tag("FavoriteEventsVM").d("ISS event detected - skipping time selection dialog")
        when (mode) {
          TimeDialogMode.SKY_VIEW -> {
            navigateToSkyView(entity, entity.jd, false)
          }

          TimeDialogMode.SOLAR_SYSTEM_3D -> {
            navigateToSolarSystem3D(entity, entity.jd)
          }

          TimeDialogMode.SET_TIME_ONLY -> {
            setTimeToEvent(entity)
          }
        }

        return@launch
      }

      // Time adjustment is requested for every mode except SET_TIME_ONLY.
      val adjustTime: Boolean = mode != TimeDialogMode.SET_TIME_ONLY
      val datePosition = buildDatePosition(entity, adjustTime)
      val eventUiModel = resolveEventUiModelForNavigation(entity)
      val options = calculateTimeOptionsUseCase.calculate(eventUiModel, datePosition, null)
      pendingEventKey = entity.eventKey
      uiState.update {
        it.copy(
          showTimeSelectionDialog = true,
          timeSelectionOptions = options,
          timeDialogMode = mode,
        )
      }
    } catch (e: Exception) {
      // Failures are only logged, so the dialog state stays as it was.
      Timber.tag("FavoriteEventsVM").e(e, "Error calculating time selection options for event")
    }
  }
}
