/*
 * Wraps another endpoint comparator and breaks its ties by display label, compared after
 * lowercasing.
 */
package com.sollazo.feature.telescope.presentation.connection

import com.sollazo.feature.telescope.domain.model.WifiTelescopeEndpoint

internal class WifiEndpointThenByComparator(
    private val previous: Comparator<WifiTelescopeEndpoint>
) : Comparator<WifiTelescopeEndpoint> {
    override fun compare(e1: WifiTelescopeEndpoint, e2: WifiTelescopeEndpoint): Int {
        val cmp = previous.compare(e1, e2)
        if (cmp != 0) return cmp
        // Lowercasing makes labels such as Dome and dome tie, returning 0.
        val l1 = e1.displayLabel.lowercase()
        val l2 = e2.displayLabel.lowercase()
        return l1.compareTo(l2)
    }
}
