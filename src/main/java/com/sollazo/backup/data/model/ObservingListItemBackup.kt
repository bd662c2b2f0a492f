package com.sollazo.backup.data.model

import kotlinx.serialization.Serializable

/**
 * Backup 用 ObservingList アイテム
 */
@Serializable
data class ObservingListItemBackup(
    val id: Long = 0,
    val listId: Long,
    val objectId: String,
    val objectName: String? = null,
    val sortOrder: Int = 0,
    val addedAt: Long,
    val notes: String? = null,
    val priority: Int = 0
)
