package com.sollazo.backup.data.repository

/**
 * Objektiv serialisiert für Backup.
 */
data class LensData(
    val id: Long,
    val name: String,
    val brand: String?,
    val focalLengthMinMm: Double,
    val focalLengthMaxMm: Double,
    val apertureMin: Double?,
    val apertureMax: Double?,
    val mountType: String?,
    val notes: String?,
    val createdAt: Long,
    val sortOrder: Int
)
