package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import kotlinx.coroutines.flow.update

/**
 * Sets the [ObservingListDetailUiState.use24HourFormat] flag.
 *
 * @param use24 `true` for 24-hour format, `false` for 12-hour format.
 */
fun ObservingListDetailViewModel.setUse24HourFormat(use24: Boolean) {
    // Only the flag changes. Texts already formatted in the items are not rebuilt here.
    _uiState.update { it.copy(use24HourFormat = use24) }
}
