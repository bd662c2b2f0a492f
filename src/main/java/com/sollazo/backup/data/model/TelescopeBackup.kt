/*
 * Describes one telescope as a serializable backup record, with optional details defaulting to
 * null, false or zero.
 */
package com.sollazo.backup.data.model

import kotlinx.serialization.Serializable

/**
 * When decoding, name, apertureMm, focalLengthMm and createdAt are required because they have no
 * defaults; missing fields with defaults take those defaults.
 */
@Serializable
data class TelescopeBackup(
    val id: Long = 0L,
    val name: String,
    val brand: String? = null,
    val apertureMm: Double,
    val focalLengthMm: Double,
    val opticalDesign: String? = null,
    val mountType: String? = null,
    val isGoTo: Boolean = false,
    val notes: String? = null,
    val createdAt: Long,
    val sortOrder: Int = 0
)
