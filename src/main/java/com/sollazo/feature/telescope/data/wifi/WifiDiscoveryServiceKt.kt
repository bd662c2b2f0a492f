@file:JvmName("WifiDiscoveryServiceKt")

package com.sollazo.feature.telescope.data.wifi

import com.sollazo.core.telescope.model.TelescopeProtocol

// Ports to probe, chosen by the protocol's declaration order.
internal fun portsForProtocol(protocol: TelescopeProtocol): List<Int> {
    // Keyed on ordinal, so reordering TelescopeProtocol entries silently changes which ports get
    // probed.
    return when (protocol.ordinal) {
        0 -> listOf(4030, 9999, 9624)
        1 -> listOf(2000)
        2 -> listOf(11880, 11882)
        else -> throw NoWhenBranchMatchedException()
    }
}
