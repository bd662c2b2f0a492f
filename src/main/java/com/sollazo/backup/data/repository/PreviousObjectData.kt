package com.sollazo.backup.data.repository

/**
 * Repräsentiert ein Objekt in der "Previous Objects"-Liste für das Backup.
 */
data class PreviousObjectData(
    val objectId: String,
    val viewedAt: Long,
    val objectName: String?
)
