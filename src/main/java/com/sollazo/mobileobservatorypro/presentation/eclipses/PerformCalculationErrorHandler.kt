package com.sollazo.mobileobservatorypro.presentation.eclipses

import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Only loading and error change, so events from an earlier run stay in state.
 */
internal suspend fun SolarEclipsesViewModel.performCalculationErrorHandler(throwable: Throwable) {
    Timber.tag("SolarEclipsesViewModel").e(throwable, "Error calculating solar eclipses")
    _uiState.update { it.copy(isLoading = false, error = "Error calculating eclipses: ${throwable.message}") }
}
