package com.sollazo.backup.data.repository

// ═════════════════════════════════════════════════════════════════════════════
// Datenklassen für das Backup-Payload
// ═════════════════════════════════════════════════════════════════════════════

data class FavoriteListData(
    val id: Long,
    val name: String,
    val description: String?,
    val createdAt: Long,
    val updatedAt: Long,
    val sortOrder: Int
)
