package com.sollazo.backup.data.repository

/**
 * Montierung serialisiert für Backup.
 */
data class MountData(
    val id: Long,
    val name: String,
    val brand: String?,
    val mountType: String,
    val maxPayloadKg: Double?,
    val hasTracking: Boolean,
    val hasGoTo: Boolean,
    val notes: String?,
    val createdAt: Long,
    val sortOrder: Int
)
