package com.sollazo.feature.telescope.data.service

import com.sollazo.core.telescope.model.SlewRate

/**
 * Simulated telescope motion state used by the protocol simulator.
 */
class MockTelescopeEngine {
    /**
     * Motion state starts from construction time and the FIND slew rate.
     */
    private var lastUpdateTime = System.currentTimeMillis()
    private var slewRate = SlewRate.FIND

    companion object
}
