package com.sollazo.feature.telescope.data.service

import com.sollazo.core.telescope.model.TelescopeProtocol
import com.sollazo.feature.telescope.data.bluetooth.SimulatedTelescopeTransport

/**
 * Protocol simulator transport.
 *
 * Simulates a NexStar or SynScan telescope behind the same transport contract as real hardware.
 */
class ProtocolSimulatorTransport(
    private val protocol: TelescopeProtocol,
    private val engine: MockTelescopeEngine = MockTelescopeEngine(),
) : SimulatedTelescopeTransport {

    /**
     * Any other protocol makes construction throw IllegalArgumentException, so callers must pick
     * NexStar or SynScan first.
     */
    init {
        require(protocol == TelescopeProtocol.NEXSTAR || protocol == TelescopeProtocol.SYNSCAN) {
            "Protocol simulator currently supports NexStar and SynScan only"
        }
    }

    companion object
}
