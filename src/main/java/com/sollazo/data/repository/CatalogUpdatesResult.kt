package com.sollazo.data.repository

/**
 * Результаты проверки обновлений каталогов
 */
data class CatalogUpdatesResult(
    val updateCount: Int,
    val catalogStatuses: List<CatalogUpdateStatus>,
    val lastCheckTime: Long
)
