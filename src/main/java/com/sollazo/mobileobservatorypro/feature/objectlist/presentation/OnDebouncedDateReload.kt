/*
 * Logs one debounced significant-date change, then starts an object load with forceRefresh set to
 * false.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import timber.log.Timber

/**
 * Processes a single debounced significant-date change.
 */
internal fun ObjectListViewModel.onDebouncedDateReload() {
    Timber.l("ObjectListViewModel")
    Timber.b("📅 Processing debounced significant-date reload")
    loadObjects(forceRefresh = false)
}
