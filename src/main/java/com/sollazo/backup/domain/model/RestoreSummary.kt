package com.sollazo.backup.domain.model

import com.sollazo.backup.data.model.BackupManifest

/**
 * Summary of a restore operation.
 */
data class RestoreSummary(
    val manifest: BackupManifest,
    val itemsAdded: Int,
    val itemsUpdated: Int,
    val itemsSkipped: Int,
    val mediaFilesRestored: Int,
    val mediaFilesSkipped: Int,
    val preferencesRestored: Boolean
)
