/*
 * Optional identification data; every field defaults to null, so TelescopeInfo() carries no
 * product, firmware or protocol.
 */
package com.sollazo.feature.telescope.domain.model

import com.sollazo.core.telescope.model.TelescopeProtocol

data class TelescopeInfo(
    val productName: String? = null,
    val firmwareVersion: String? = null,
    val protocol: TelescopeProtocol? = null
)
