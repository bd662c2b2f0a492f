package com.sollazo.backup.domain.model

import com.sollazo.backup.data.model.BackupManifest

/**
 * Result of validating a backup file.
 */
data class BackupValidationResult(
    val isValid: Boolean,
    val manifest: BackupManifest?,
    val errorType: BackupValidationError? = null,
    val errorMessage: String? = null,
    val warnings: List<String> = emptyList()
)
