package com.sollazo.data.repository

import kotlinx.coroutines.flow.Flow

/**
 * Only checkForUpdates suspends. getUpdateCount gives the same figure as
 * CatalogUpdatesResult.updateCount, and each status's remoteVersion may be null while localVersion
 * may not.
 */
interface CatalogUpdateRepository {
    /**
     * Проверяет наличие обновлений для всех доступных каталогов
     * @param forceCheck Принудительная проверка
     * @return Результат проверки обновлений
     */
    suspend fun checkForUpdates(forceCheck: Boolean): CatalogUpdatesResult
    
    /**
     * Наблюдает за изменениями в статусе обновлений каталогов
     * @return Поток с результатами проверки обновлений
     */
    fun observeUpdates(): Flow<CatalogUpdatesResult>
    
    /**
     * Определяет, сколько каталогов требуют обновления
     */
    fun getUpdateCount(): Int
    
    /**
     * Планирует проверки обновлений каталогов
     */
    fun scheduleUpdateChecks()
}
