package com.sollazo.backup.data.repository

/**
 * Result of an entity restore operation.
 */
data class EntityRestoreResult(
    val added: Int,
    val updated: Int,
    val skipped: Int
)
