/*
 * Serializable sky-area search preset holding name, normalizedName and the form snapshot as raw
 * JSON text, with id defaulting to 0.
 */
package com.sollazo.backup.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UserSkyAreaSearchPresetBackup(
    val id: Long = 0L,
    val name: String,
    val normalizedName: String,
    val formSnapshotJson: String,
    val createdAt: Long,
    val modifiedAt: Long
)
