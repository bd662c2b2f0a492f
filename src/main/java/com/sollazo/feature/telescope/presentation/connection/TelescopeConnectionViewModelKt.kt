package com.sollazo.feature.telescope.presentation.connection

import com.sollazo.feature.telescope.domain.model.TelescopeDevice
import com.sollazo.feature.telescope.domain.model.WifiTelescopeEndpoint

// Last connected devices first, then device types in declaration order
internal val deviceComparator = compareByDescending<TelescopeDevice> { it.isLastConnected }.then { a, b ->
    val aRank = when (a.deviceType.ordinal) {
        // Ordinals above 2 throw, so any added device type needs its own rank.
        0 -> 2
        1 -> 1
        2 -> 0
        else -> throw NoWhenBranchMatchedException()
    }
    val bRank = when (b.deviceType.ordinal) {
        0 -> 2
        1 -> 1
        2 -> 0
        else -> throw NoWhenBranchMatchedException()
    }
    // Higher rank sorts first: ordinal 0 (rank 2) comes before ordinal 2 (rank 0).
    bRank.compareTo(aRank)
}

// The last connected endpoint first, then by label
internal fun wifiEndpointComparator(lastConnected: WifiTelescopeEndpoint?): Comparator<WifiTelescopeEndpoint> =
    WifiEndpointThenByComparator(WifiEndpointMatchComparator(lastConnected))
