package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Failures are logged and shown through state.error. The exception is not rethrown to the caller.
 */
internal suspend fun LocationViewModel.removeRecentLocation(location: UserLocation) {
    try {
        removeRecentLocationUseCase(location)
        Timber.tag("LocationViewModel")
            .d("Removed recent location: ${location.name}")
    } catch (e: Exception) {
        Timber.tag("LocationViewModel")
            .e(e, "Failed to remove recent location")
        _state.update { it.copy(error = "Failed to remove location") }
    }
}
