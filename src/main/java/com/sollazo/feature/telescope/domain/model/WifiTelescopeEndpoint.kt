/*
 * Network endpoint for a telescope; discoverySource defaults to MANUAL.
 */
package com.sollazo.feature.telescope.domain.model

import com.sollazo.core.telescope.model.TelescopeProtocol

data class WifiTelescopeEndpoint(
    val host: String,
    val port: Int,
    val protocol: TelescopeProtocol,
    val displayName: String? = null,
    val discoverySource: WifiDiscoverySource = WifiDiscoverySource.MANUAL,
    val isLastConnected: Boolean = false
) {
    val hostPort: String
        get() = "$host:$port"

    /**
     * A null or blank displayName, such as "  ", falls back to host and port, e.g. "scope:4030".
     */
    val displayLabel: String
        get() = displayName?.ifBlank { null } ?: "$host:$port"
}
