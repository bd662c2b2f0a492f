package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.service.HorizonManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Implementation of [HorizonManager] that delegates to [HorizonCoordinator].
 */
@Singleton
class HorizonManagerImpl @Inject constructor(private val coordinator: HorizonCoordinator) :
        HorizonManager {

    /**
     * This exposes the coordinator's flow directly, so collectors see the same state the
     * coordinator emits.
     */
    override val horizonState: StateFlow<HorizonState>
        get() = coordinator.horizonState

    override fun refreshHorizon(location: UserLocation) {
        coordinator.refreshHorizon(location)
    }

    override val errorEvent: StateFlow<Int?>
        get() = coordinator.errorEvent

    override fun updateHorizon(location: UserLocation, altitudes: FloatArray) {
        // The save is launched on the coordinator's scope, so this returns before anything is
        // stored, and save errors are only logged.
        coordinator.scope.launch { coordinator.saveManualHorizonBody(location, altitudes) }
    }
}
