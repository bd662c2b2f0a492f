package com.sollazo.backup.data.repository

/**
 * Data class for telescope backup
 */
data class TelescopeData(
    val id: Long,
    val name: String,
    val brand: String?,
    val apertureMm: Double,
    val focalLengthMm: Double,
    val opticalDesign: String?,
    val mountType: String?,
    val isGoTo: Boolean,
    val notes: String?,
    val createdAt: Long,
    val sortOrder: Int
)
