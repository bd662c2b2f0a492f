package com.sollazo.mobileobservatorypro.skyview

import com.sollazo.feature.skyview.SkyViewViewModel
import com.sollazo.feature.skyview.presentation.SkyViewUiState
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun setSatelliteLoadingState(enabled: Boolean, model: SkyViewViewModel) {
    try {
        // The cast throws if the state isn't a SkyViewUiState. That error is logged and swallowed.
        model.mutableUiState.update { (it as SkyViewUiState).copy(isLoading = enabled) }
    } catch (e: Exception) {
        Timber.tag("SkyViewViewModel").e(e, "Failed to set satellite loading state")
    }
}
