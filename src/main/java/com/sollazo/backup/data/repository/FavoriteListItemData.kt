/*
 * Immutable backup record for one favorite-list entry; objectName may be null.
 */
package com.sollazo.backup.data.repository

data class FavoriteListItemData(
    val id: Long,
    val listId: Long,
    val objectId: String,
    val objectName: String?,
    val sortOrder: Int,
    val addedAt: Long
)
