/*
 * Room data-access interface for observation logs and the photos attached to them. Most reads come
 * in two forms: a suspend call that returns once, and a Flow version that Room re-emits whenever
 * the queried table changes. insertLogWithPhotos is the only method with a body; it inserts the
 * log first, then points every photo at the new row id inside one transaction. The aggregation
 * queries at the end report which objects have logs and how many each has.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface ObservationLogDao {
    // ========== Log Operations ==========
    
    @Query("SELECT * FROM observation_logs WHERE objectId = :objectId ORDER BY logDate DESC")
    suspend fun getLogsForObject(objectId: String): List<ObservationLogEntity>
    
    /**
     * Same rows and order as getLogsForObject, but the list is re-emitted whenever
     * observation_logs changes.
     */
    @Query("SELECT * FROM observation_logs WHERE objectId = :objectId ORDER BY logDate DESC")
    fun getLogsForObjectFlow(objectId: String): Flow<List<ObservationLogEntity>>
    
    @Query("SELECT * FROM observation_logs ORDER BY logDate DESC")
    fun getAllLogsFlow(): Flow<List<ObservationLogEntity>>

    @Query("SELECT * FROM observation_logs ORDER BY logDate DESC")
    suspend fun getAllLogs(): List<ObservationLogEntity>
    @Query("SELECT * FROM observation_logs WHERE id = :logId")
    suspend fun getLogById(logId: Long): ObservationLogEntity?
    
    @Query("SELECT * FROM observation_logs WHERE id = :logId")
    fun getLogByIdFlow(logId: Long): Flow<ObservationLogEntity?>
    
    /**
     * COUNT(*) always returns one row, so an objectId with no logs yields 0, never null.
     */
    @Query("SELECT COUNT(*) FROM observation_logs WHERE objectId = :objectId")
    fun getLogCountForObjectFlow(objectId: String): Flow<Int>

    @Query("SELECT COUNT(*) FROM observation_logs WHERE objectId = :objectId")
    suspend fun getLogCountForObject(objectId: String): Int
    
    @Query("SELECT COUNT(*) FROM observation_logs")
    fun getTotalLogCountFlow(): Flow<Int>

    @Query("SELECT COUNT(*) FROM observation_logs")
    suspend fun getTotalLogCount(): Int
    
    /**
     * BETWEEN includes both ends: with 100 and 200, logs dated exactly 100 or 200 are returned. If
     * startDate is greater than endDate, the list is empty.
     */
    @Query("SELECT * FROM observation_logs WHERE logDate BETWEEN :startDate AND :endDate ORDER BY logDate DESC")
    fun getLogsInDateRangeFlow(startDate: Long, endDate: Long): Flow<List<ObservationLogEntity>>
    
    @Query("SELECT * FROM observation_logs WHERE objectType = :objectType ORDER BY logDate DESC")
    fun getLogsByObjectTypeFlow(objectType: String): Flow<List<ObservationLogEntity>>
    
    /**
     * Logs with a null rating are left out. Logs with equal ratings are ordered newest logDate
     * first.
     */
    @Query("SELECT * FROM observation_logs WHERE rating IS NOT NULL ORDER BY rating DESC, logDate DESC")
    fun getLogsByRatingFlow(): Flow<List<ObservationLogEntity>>
    
    /**
     * On a primary-key clash, REPLACE overwrites the existing row instead of failing; the returned
     * Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLog(log: ObservationLogEntity): Long
    
    /**
     * Matches by primary key; an entity whose id has no row changes nothing.
     */
    @Update
    suspend fun updateLog(log: ObservationLogEntity)
    
    /**
     * Photos of this log are removed too, through the CASCADE foreign key on
     * observation_log_photos.
     */
    @Query("DELETE FROM observation_logs WHERE id = :logId")
    suspend fun deleteLog(logId: Long)
    
    @Query("DELETE FROM observation_logs WHERE objectId = :objectId")
    suspend fun deleteLogsForObject(objectId: String)

    @Query("DELETE FROM observation_logs")
    suspend fun deleteAllLogs()
    
    // ========== Photo Operations ==========

    @Transaction
    suspend fun insertLogWithPhotos(
        log: ObservationLogEntity,
        photos: List<ObservationLogPhotoEntity>
    ): Long {
        // The returned row id becomes the parent key for every photo below.
        val logId = insertLog(log)
        if (photos.isNotEmpty()) {
            // copy overwrites any logId the caller set, so photos built before the log existed
            // still attach to it. Example: if the log gets id 42, every photo is stored with logId
            // 42.
            insertPhotos(photos.map { it.copy(logId = logId) })
        }
        // Both inserts share one @Transaction, so if the photo insert throws, the log insert is
        // rolled back as well.
        return logId
    }

    /**
     * Photos with the same sortOrder fall back to addedAt, which gives ties a fixed order.
     */
    @Query("SELECT * FROM observation_log_photos WHERE logId = :logId ORDER BY sortOrder ASC, addedAt ASC")
    suspend fun getPhotosForLog(logId: Long): List<ObservationLogPhotoEntity>

    @Query("SELECT * FROM observation_log_photos WHERE logId = :logId ORDER BY sortOrder ASC, addedAt ASC")
    fun getPhotosForLogFlow(logId: Long): Flow<List<ObservationLogPhotoEntity>>

    /**
     * Uses the same ordering as the list queries, so this is that list's first element, or null
     * when the log has no photos.
     */
    @Query("SELECT * FROM observation_log_photos WHERE logId = :logId ORDER BY sortOrder ASC, addedAt ASC LIMIT 1")
    suspend fun getFirstPhotoForLog(logId: Long): ObservationLogPhotoEntity?

    @Query("SELECT COUNT(*) FROM observation_log_photos WHERE logId = :logId")
    suspend fun getPhotoCountForLog(logId: Long): Int

    @Query("SELECT COUNT(*) FROM observation_log_photos WHERE logId = :logId")
    fun getPhotoCountForLogFlow(logId: Long): Flow<Int>

    @Query("SELECT * FROM observation_log_photos WHERE id = :photoId")
    suspend fun getPhotoById(photoId: Long): ObservationLogPhotoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPhoto(photo: ObservationLogPhotoEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPhotos(photos: List<ObservationLogPhotoEntity>): List<Long>

    @Update
    suspend fun updatePhoto(photo: ObservationLogPhotoEntity)

    /**
     * Writes only the caption column, unlike updatePhoto, which writes every field; null clears
     * the caption.
     */
    @Query("UPDATE observation_log_photos SET caption = :caption WHERE id = :photoId")
    suspend fun updatePhotoCaption(photoId: Long, caption: String?)

    @Query("UPDATE observation_log_photos SET sortOrder = :sortOrder WHERE id = :photoId")
    suspend fun updatePhotoSortOrder(photoId: Long, sortOrder: Int)

    @Query("DELETE FROM observation_log_photos WHERE id = :photoId")
    suspend fun deletePhoto(photoId: Long)

    @Query("DELETE FROM observation_log_photos WHERE logId = :logId")
    suspend fun deletePhotosForLog(logId: Long)

    // ========== Aggregation Queries ==========

    @Query("SELECT objectId, COUNT(*) as count FROM observation_logs WHERE objectId IS NOT NULL GROUP BY objectId")
    suspend fun getLogCountsByObject(): List<ObjectLogCount>

    /**
     * Null objectIds are excluded, and DISTINCT lists each object once however many logs it has.
     */
    @Query("SELECT DISTINCT objectId FROM observation_logs WHERE objectId IS NOT NULL")
    suspend fun getObjectIdsWithLogs(): List<String>
}
