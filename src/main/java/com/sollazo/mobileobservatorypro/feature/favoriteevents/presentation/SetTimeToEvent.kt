/*
 * Moves the shared Julian-day position to a favorite event's time and reports success through the
 * UI state.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import com.sollazo.mobileobservatorypro.presentation.events.getEventValue
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

public fun FavoriteEventsViewModel.setTimeToEvent(entity: FavoriteEventEntity) {
  viewModelScope.launch {
    val event = resolveEventUiModelForNavigation(entity)
    // The Julian day comes from the resolved UI model via getEventValue, not directly from
    // entity.jd.
    val dateMaximumJd = event.getEventValue()
    Timber.tag("FavoriteEventsVM").d("Setting time to event: ${entity.title} (JD: $dateMaximumJd)")
    jdPositionManager.setJulianDay(dateMaximumJd)
    uiState.update {
      it.copy(successMessage = context.getString(R.string.TimeSetToEvent))
    }
  }
}
