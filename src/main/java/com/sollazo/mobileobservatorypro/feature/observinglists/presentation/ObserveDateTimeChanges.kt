package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Observes changes to the date/time of the position manager and recalculates
 * all data when the date/time changes.
 *
 * Only acts when [ObservingListDetailViewModel.isObserving] is `true`.
 *
 * On each change:
 * 1. Updates [ObservingListDetailUiState.dateTimeInstant] with the new value and
 *    the local time in hours.
 * 2. Invalidates the date cache.
 * 3. Clears cached icons / cancels calculations / clears astro data.
 * 4. Refreshes astronomical data.
 */
internal suspend fun ObservingListDetailViewModel.observeDateTimeChanges() {
    jdPositionManager.dateTimeLiveData.asFlow()
        .collectLatest { instant ->
            if (!isObserving) return@collectLatest
            Timber.tag("ObservingListDetailVM").d("Date/time changed: $instant")
            val newLocalTime = getLocalTimeHours()
            _uiState.update { it.copy(dateTimeInstant = instant, localTimeHours = newLocalTime) }
            // The cache is invalidated before the refresh, so recalculation uses the new time.
            invalidateDateCache()
            clearDynamicIcons()
            cancelCalculations()
            clearAstronomicalData()
            refreshAstronomicalData()
        }
}
