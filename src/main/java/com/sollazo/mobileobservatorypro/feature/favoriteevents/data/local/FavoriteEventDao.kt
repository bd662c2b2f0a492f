/*
 * Declares the Room queries for the favorite_events table: reads ordered by jd, lookups and
 * deletes by eventKey or id, notification updates and bulk cleanup. The two Flow methods keep
 * emitting as the table changes, while the suspend methods return one result per call. Boolean
 * columns are compared with 1, matching how the insert adapter stores them.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

/**
 * Edge cases in these queries: getFavoriteEventByKey returns only the first match if keys repeat,
 * while removeFavorite and the two update methods touch every row with that key and do nothing if
 * none exists; getAllFavoriteEventKeysFlow has no ORDER BY, so its key order is not fixed;
 * getUpcomingEventsWithNotifications takes jd strictly above currentJd and at most 20 rows, while
 * deleteExpiredEvents removes jd strictly below it, so a row with jd equal to currentJd, say
 * 2460000.5 against 2460000.5, is neither returned nor deleted.
 */
@Dao
interface FavoriteEventDao {

    /**
     * Get all favorite events as Flow
     */
    @Query("SELECT * FROM favorite_events ORDER BY jd ASC")
    fun getAllFavoriteEventsFlow(): Flow<List<FavoriteEventEntity>>

    /**
     * Get all favorite events as list
     */
    @Query("SELECT * FROM favorite_events ORDER BY jd ASC")
    suspend fun getAllFavoriteEvents(): List<FavoriteEventEntity>

    /**
     * Get favorite event by internal eventKey (not by ID)
     */
    @Query("SELECT * FROM favorite_events WHERE eventKey = :eventKey LIMIT 1")
    suspend fun getFavoriteEventByKey(eventKey: String): FavoriteEventEntity?

    /**
     * Get favorite event by auto-generated ID
     */
    @Query("SELECT * FROM favorite_events WHERE id = :id LIMIT 1")
    suspend fun getFavoriteEventById(id: Long): FavoriteEventEntity?

    /**
     * Add event to favorites
     * Returns the generated ID
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addFavorite(event: FavoriteEventEntity): Long

    /**
     * Remove from favorites by internal eventKey
     */
    @Query("DELETE FROM favorite_events WHERE eventKey = :eventKey")
    suspend fun removeFavorite(eventKey: String)

    /**
     * Remove from favorites by auto-generated ID
     */
    @Query("DELETE FROM favorite_events WHERE id = :id")
    suspend fun removeFavoriteById(id: Long)

    /**
     * Check if event is already in favorites
     */
    @Query("SELECT EXISTS(SELECT 1 FROM favorite_events WHERE eventKey = :eventKey)")
    suspend fun isFavorite(eventKey: String): Boolean

    /**
     * Get all favorite event keys
     */
    @Query("SELECT eventKey FROM favorite_events")
    fun getAllFavoriteEventKeysFlow(): Flow<List<String>>

    /**
     * Get favorites with notifications enabled
     */
    @Query("SELECT * FROM favorite_events WHERE notificationEnabled = 1 AND jd > :currentJd ORDER BY jd ASC LIMIT 20")
    suspend fun getUpcomingEventsWithNotifications(currentJd: Double): List<FavoriteEventEntity>

    /**
     * Get count of favorites
     */
    @Query("SELECT COUNT(*) FROM favorite_events")
    suspend fun getCount(): Int

    /**
     * Delete all expired events from favorites
     */
    @Query("DELETE FROM favorite_events WHERE jd < :currentJd")
    suspend fun deleteExpiredEvents(currentJd: Double): Int

    /**
     * Update notification settings for a favorite event
     */
    @Query("UPDATE favorite_events SET notificationEnabled = :enabled WHERE eventKey = :eventKey")
    suspend fun updateNotificationEnabled(eventKey: String, enabled: Boolean)

    /**
     * Update notification lead time for a favorite event
     */
    @Query("UPDATE favorite_events SET notificationLeadTimeMinutes = :leadTimeMinutes WHERE eventKey = :eventKey")
    suspend fun updateNotificationLeadTime(eventKey: String, leadTimeMinutes: Int)

    /**
     * Clear all favorites
     */
    @Query("DELETE FROM favorite_events")
    suspend fun clearAll()
}
