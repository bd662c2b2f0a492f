/*
 * Ticks the position manager once per second until the scope is cancelled, with the first tick
 * after one second.
 */
package com.sollazo.feature.menu.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.runDashboardTimeTicker(viewModel: ObservatoryDashboardViewModel) {
    while (isActive) {
        delay(1000L)
        viewModel.jdPositionManager.tick()
    }
}
