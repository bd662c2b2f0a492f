/*
 * Shows the home location's name in UI state; a null location sets the name to null.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.update

internal fun NotificationsViewModel.onHomeLocationChanged(homeLocation: UserLocation?) {
    _uiState.update { it.copy(homeLocationName = homeLocation?.name) }
}
