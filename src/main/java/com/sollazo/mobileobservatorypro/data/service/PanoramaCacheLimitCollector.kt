package com.sollazo.mobileobservatorypro.data.service

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class PanoramaCacheLimitCollector(
    private val coordinator: HorizonCoordinator,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Each emission replaces the previous limit, so the latest value wins.
        coordinator.cacheLimit = value
        Timber.tag("HorizonCoordinator").d("Panorama cache limit updated to $value")
    }
}
