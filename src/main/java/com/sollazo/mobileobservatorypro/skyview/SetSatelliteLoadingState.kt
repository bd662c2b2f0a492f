/*
 * Sets the isLoading flag in the view model's mutable UI state. It uses update, so the copy is
 * applied atomically even if other code writes to the state at the same time.
 */
package com.sollazo.mobileobservatorypro.skyview

import com.sollazo.feature.skyview.SkyViewViewModel
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun setSatelliteLoadingState(enabled: Boolean, model: SkyViewViewModel) {
    try {
        // An error while updating is logged and swallowed.
        model.mutableUiState.update { it.copy(isLoading = enabled) }
    } catch (e: Exception) {
        Timber.tag("SkyViewViewModel").e(e, "Failed to set satellite loading state")
    }
}
