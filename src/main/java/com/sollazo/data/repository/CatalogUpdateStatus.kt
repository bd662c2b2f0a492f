package com.sollazo.data.repository

/**
 * Информация об обновлении каталога
 */
data class CatalogUpdateStatus(
    val catalogName: String,
    val hasUpdate: Boolean,
    val remoteVersion: Long?,
    val localVersion: Long
)
