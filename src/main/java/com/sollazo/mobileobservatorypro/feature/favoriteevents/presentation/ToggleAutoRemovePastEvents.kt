/*
 * Flips the stored auto-remove-past-favorites preference by reading its current value once and
 * writing the negation.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

public fun FavoriteEventsViewModel.toggleAutoRemovePastEvents() {
  viewModelScope.launch {
    val autoRemove = preferences.getAutoRemovePastFavoriteEvents().first()
    preferences.setAutoRemovePastFavoriteEvents(!autoRemove)
  }
}
