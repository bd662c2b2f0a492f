/*
 * Carries one camera's sensor size, resolution and descriptive fields as a serializable record for
 * backups.
 */
package com.sollazo.backup.data.model

import kotlinx.serialization.Serializable

/**
 * Fields without defaults (name, sensor dimensions, resolution and createdAt) must be present when
 * decoding.
 */
@Serializable
data class CameraBackup(
    val id: Long = 0,
    val name: String,
    val brand: String? = null,
    val sensorWidthMm: Double,
    val sensorHeightMm: Double,
    val resolutionMpx: Double,
    val pixelSizeMicrons: Double? = null,
    val sensorType: String? = null,
    val isCooled: Boolean = false,
    val notes: String? = null,
    val createdAt: Long,
    val sortOrder: Int = 0
)
