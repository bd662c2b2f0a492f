package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.service.HorizonManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implementation of [HorizonManager] that delegates to [HorizonCoordinator].
 */
@Singleton
class HorizonManagerImpl @Inject constructor(private val coordinator: HorizonCoordinator) :
        HorizonManager {

    override fun refreshHorizon(location: UserLocation) {
        coordinator.refreshHorizon(location)
    }

    /** The edited angles (one per degree of azimuth) become the shown horizon and are stored, marked as edited. */
    override fun updateHorizon(location: UserLocation, altitudes: FloatArray) {
        coordinator.saveManualHorizon(location, altitudes)
    }
}
