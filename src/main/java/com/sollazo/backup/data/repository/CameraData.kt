/*
 * Holds one camera as a backup record: sensor dimensions in millimetres, resolution, optional
 * pixel size and type, cooling flag, notes and ordering.
 */
package com.sollazo.backup.data.repository

data class CameraData(
    val id: Long,
    val name: String,
    val brand: String?,
    val sensorWidthMm: Double,
    val sensorHeightMm: Double,
    val resolutionMpx: Double,
    val pixelSizeMicrons: Double?,
    val sensorType: String?,
    val isCooled: Boolean,
    val notes: String?,
    val createdAt: Long,
    val sortOrder: Int
)
