package com.sollazo.feature.location.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun LocationViewModel.toggleAutoDetermineSkyQualityForNewLocations(enabled: Boolean) {
    try {
        locationRepository.setAutoDetermineSkyQualityForNewLocations(enabled)
        // State changes only after the repository write returns. On failure the setting keeps its
        // old value and no error is shown.
        _uiState.update { it.copy(autoDetermineSkyQualityForNewLocations = enabled) }
        Timber.tag("LocationViewModel").d("Automatic sky-quality default setting: $enabled")
    } catch (e: Exception) {
        Timber.tag("LocationViewModel").e("Failed to update automatic sky-quality default setting", e)
    }
}
