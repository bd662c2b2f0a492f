/*
 * Sorts the Wi-Fi endpoint that matches the last connected one on host, port and protocol ahead of
 * the rest; with a null last endpoint, every pair compares equal.
 */
package com.sollazo.feature.telescope.presentation.connection

import com.sollazo.feature.telescope.domain.model.WifiTelescopeEndpoint

internal class WifiEndpointMatchComparator(
    private val lastConnectedTelescopeEndpoint: WifiTelescopeEndpoint?
) : Comparator<WifiTelescopeEndpoint> {
    override fun compare(e1: WifiTelescopeEndpoint, e2: WifiTelescopeEndpoint): Int {
        val isLastA =
            lastConnectedTelescopeEndpoint != null && e1.host == lastConnectedTelescopeEndpoint.host && e1.port == lastConnectedTelescopeEndpoint.port && e1.protocol == lastConnectedTelescopeEndpoint.protocol
        val isLastB =
            lastConnectedTelescopeEndpoint != null && e2.host == lastConnectedTelescopeEndpoint.host && e2.port == lastConnectedTelescopeEndpoint.port && e2.protocol == lastConnectedTelescopeEndpoint.protocol
        // Reversed Boolean compare: if only e1 matches, false.compareTo(true) is negative, so e1
        // comes first.
        return isLastB.compareTo(isLastA)
    }
}
