package com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model

/**
 * Domain model representing a favorite list.
 */
data class FavoriteList(
    val id: Long,
    val name: String,
    val description: String? = null,
    val itemCount: Int = 0,
    val createdAt: Long,
    val updatedAt: Long,
    val sortOrder: Int = 0,
    val previewObjectIds: List<String> = emptyList(),
    val previewIconResIds: List<Int> = emptyList()
)
