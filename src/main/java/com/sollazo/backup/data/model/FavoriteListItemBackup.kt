/*
 * Serializable record tying an objectId to a listId; absent id, objectName or sortOrder decode to
 * defaults.
 */
package com.sollazo.backup.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteListItemBackup(
    val id: Long = 0L,
    val listId: Long,
    val objectId: String,
    val objectName: String? = null,
    val sortOrder: Int = 0,
    val addedAt: Long,
)
