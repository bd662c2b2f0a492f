/*
 * Mirrors the 24-hour time preference into the UI state. After each emitted value the session time
 * range is recomputed, right after the flag is stored.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

private fun ObservingPlanGeneratorViewModel.applyTimeFormat(use24HourFormat: Boolean) {
    _uiState.update { it.copy(use24HourFormat = use24HourFormat) }
    recomputeSessionTimeRange()
}

internal suspend fun ObservingPlanGeneratorViewModel.observeTimeFormatPreference() {
    preferences.use24HourFormat
        .collectLatest { use24HourFormat -> applyTimeFormat(use24HourFormat) }
}
