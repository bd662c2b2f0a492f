/*
 * Waits 150 ms, then forces a celestial object recalculation before refreshing featured objects.
 */
package com.sollazo.feature.menu.presentation

import kotlinx.coroutines.delay

internal suspend fun ObservatoryDashboardViewModel.requestLocationTriggeredSkyHighlightsRefresh() {
    delay(150L)
    updateCelestialObjectInfo(forceRecalculate = true)
    refreshFeaturedObjects()
}
