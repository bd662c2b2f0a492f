/*
 * Calls refreshFeaturedObjects every fifteen minutes until the scope is cancelled; the first call
 * waits a full interval.
 */
package com.sollazo.feature.menu.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.runFeaturedObjectsRefreshLoop(viewModel: ObservatoryDashboardViewModel) {
    while (isActive) {
        delay(15 * 60 * 1000L)
        viewModel.refreshFeaturedObjects()
    }
}
