/*
 * Collapses bursts of recalculation events into one immediate ISS calculation.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal suspend fun NotificationsViewModel.observeIssRecalculationRequests() {
    // Only an event followed by 300 ms of quiet triggers it; three events 100 ms apart cause one
    // call.
    eventFlow
        .debounce(300)
        .collectLatest {
            onIssRecalculationRequested()
        }
}
