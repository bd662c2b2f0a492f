/*
 * Records a mount's protocol, its optional identity and which alignment and tracking features it
 * supports.
 */
package com.sollazo.core.telescope.model

data class MountDiagnostics(
    val protocol: TelescopeProtocol,
    val mountIdentity: String? = null,
    val supportsAlignmentStatusQuery: Boolean,
    val supportsAlignmentModes: Boolean,
    val trackingManagedByController: Boolean
)
