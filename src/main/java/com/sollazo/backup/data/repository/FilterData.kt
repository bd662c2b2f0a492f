package com.sollazo.backup.data.repository

/**
 * Filter serialisiert für Backup.
 */
data class FilterData(
    val id: Long,
    val name: String,
    val brand: String?,
    val filterType: String,
    val bandpassNm: Double?,
    val bandwidthNm: Double?,
    val sizeInch: Double?,
    val notes: String?,
    val createdAt: Long,
    val sortOrder: Int
)
