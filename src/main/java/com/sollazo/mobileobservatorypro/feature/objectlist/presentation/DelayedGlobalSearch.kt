package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import kotlinx.coroutines.delay

// Helper function for delaying global search
internal suspend fun ObjectListViewModel.delayedGlobalSearch(query: String) {
    // Cancelling the coroutine during this 250 ms wait skips the search entirely.
    delay(250)
    performGlobalDatabaseSearch(query)
}
