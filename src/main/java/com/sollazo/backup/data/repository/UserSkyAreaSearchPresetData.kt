package com.sollazo.backup.data.repository

/**
 * Data class for user sky-area search preset backup
 */
data class UserSkyAreaSearchPresetData(
    val id: Long,
    val name: String,
    val normalizedName: String,
    val formSnapshotJson: String,
    val createdAt: Long,
    val modifiedAt: Long
)
