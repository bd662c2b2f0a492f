package com.sollazo.backup.data.model

import kotlinx.serialization.Serializable

/**
 * Serializable model for a favorite list.
 */
@Serializable
data class FavoriteListBackup(
    val id: Long = 0L,
    val name: String,
    val description: String? = null,
    val createdAt: Long,
    val updatedAt: Long,
    val sortOrder: Int = 0
)
