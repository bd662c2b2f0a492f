/*
 * Device entry where only address is required; flags default to false and deviceType to UNKNOWN.
 */
package com.sollazo.feature.telescope.domain.model

data class TelescopeDevice(
    val name: String?,
    val address: String,
    val isPaired: Boolean = false,
    val isLastConnected: Boolean = false,
    val deviceType: DeviceType = DeviceType.UNKNOWN
)
