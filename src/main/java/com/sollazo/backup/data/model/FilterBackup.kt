/*
 * Serializable value for one filter record in backup data. Decoding fails if name, filterType or
 * createdAt is missing, while any other absent property takes its default.
 */
package com.sollazo.backup.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FilterBackup(
    val id: Long = 0,
    val name: String,
    val brand: String? = null,
    val filterType: String,
    val bandpassNm: Double? = null,
    val bandwidthNm: Double? = null,
    val sizeInch: Double? = null,
    val notes: String? = null,
    val createdAt: Long,
    val sortOrder: Int = 0,
)
