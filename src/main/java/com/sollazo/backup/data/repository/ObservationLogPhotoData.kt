/*
 * Immutable record of one photo entry, with generated value equality, copy() and toString();
 * caption may be null.
 */
package com.sollazo.backup.data.repository

data class ObservationLogPhotoData(
    val id: Long,
    val logId: Long,
    val filePath: String,
    val caption: String?,
    val sortOrder: Int,
    val addedAt: Long
)
