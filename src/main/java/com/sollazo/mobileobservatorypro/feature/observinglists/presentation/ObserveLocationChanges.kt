package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Observes changes to the location of the position manager and recalculates
 * all data when the observation location changes.
 *
 * Only acts when [ObservingListDetailViewModel.isObserving] is `true`.
 *
 * On each change:
 * 1. Updates [ObservingListDetailUiState.observingLocation] with the new location.
 * 2. Clears the visibility caches and the sky/moon data.
 * 3. Clears cached icons / cancels calculations / clears astro data.
 * 4. Refreshes astronomical data.
 */
internal suspend fun ObservingListDetailViewModel.observeLocationChanges() {
    jdPositionManager.locationLiveData.asFlow()
        .distinctUntilChanged()
        .collectLatest { location ->
            if (!isObserving) return@collectLatest
            Timber.tag("ObservingListDetailVM").d("Location changed: $location")
            _uiState.update { it.copy(observingLocation = location) }
            // Caches and sky/moon data depend on location. They are cleared before the refresh so
            // nothing from the old location is reused.
            visibilityBarCache.clear()
            visibilityInfoCache.clear()
            skyData = null
            moonData = null
            clearDynamicIcons()
            cancelCalculations()
            clearAstronomicalData()
            refreshAstronomicalData()
        }
}
