package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Observes the location-name LiveData and forwards each
 * distinct location name to [onLocationNameChanged].
 */
internal suspend fun ObjectListViewModel.observeLocationChanges() {
    // distinctUntilChanged stops a repeated identical name from clearing the caches again. Unlike
    // date text, no further dedupe happens downstream.
    jdPositionManager.locationName
        .asFlow()
        .distinctUntilChanged()
        .collectLatest { onLocationNameChanged(it) }
}
