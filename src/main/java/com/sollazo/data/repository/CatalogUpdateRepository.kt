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
     * Сбрасывает сохранённый результат проверки; observeUpdates сообщает об этом
     */
    fun refreshCatalogs()

    /**
     * Наблюдает за сбросами сохранённого результата проверки обновлений каталогов
     * @return Поток, сообщающий о каждом сбросе
     */
    fun observeUpdates(): Flow<Unit>
    
    /**
     * Определяет, сколько каталогов требуют обновления
     */
    fun getUpdateCount(): Int
}
