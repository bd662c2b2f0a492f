package com.sollazo.backup.data.repository

/**
 * Repräsentiert einen Beobachtungsliste-Eintrag für das Backup.
 */
data class ObservingListItemData(
    val id: Long,
    val listId: Long,
    val objectId: String,
    val objectName: String?,
    val sortOrder: Int,
    val addedAt: Long,
    val notes: String?,
    val priority: Int
)
