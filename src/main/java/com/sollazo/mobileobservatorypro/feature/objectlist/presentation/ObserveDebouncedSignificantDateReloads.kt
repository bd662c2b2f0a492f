/*
 * Turns bursts of significant-date signals into a single object reload.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Debounces significant-date-change signals and reloads the list once.
 */
internal suspend fun ObjectListViewModel.observeDebouncedSignificantDateReloads() {
    // A reload fires only after 300 ms pass with no new signal on updateChannel.
    updateChannel.receiveAsFlow()
        .debounce(300L)
        .collectLatest { onDebouncedDateReload() }
}
