/*
 * Defines the Room access contract for the observing_lists table. It offers flows and one-shot
 * reads ordered by sortOrder and then by the newest update, whole-row insert and update, and
 * targeted column updates that set updatedAt in the same statement.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface ObservingListDao {
    /**
     * Lists sort by ascending sortOrder first, and ties go to the most recently updated, so of two
     * lists with sortOrder 0 the newer one comes first.
     */
    @Query("SELECT * FROM observing_lists ORDER BY sortOrder ASC, updatedAt DESC")
    fun getAllListsFlow(): Flow<List<ObservingListEntity>>

    @Query("SELECT * FROM observing_lists ORDER BY sortOrder ASC, updatedAt DESC")
    suspend fun getAllLists(): List<ObservingListEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM observing_lists WHERE id = :listId")
    suspend fun getListById(listId: Long): ObservingListEntity?

    @Query("SELECT * FROM observing_lists WHERE id = :listId")
    fun getListByIdFlow(listId: Long): Flow<ObservingListEntity?>

    /**
     * On a primary-key conflict the stored row is replaced, and the returned value is the row id
     * of the row written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: ObservingListEntity): Long

    @Update
    suspend fun updateList(list: ObservingListEntity)

    @Query("DELETE FROM observing_lists WHERE id = :listId")
    suspend fun deleteList(listId: Long)

    @Query("DELETE FROM observing_lists")
    suspend fun deleteAllLists()

    @Query("UPDATE observing_lists SET sortOrder = :sortOrder WHERE id = :listId")
    suspend fun updateSortOrder(listId: Long, sortOrder: Int)

    @Query("UPDATE observing_lists SET updatedAt = :updatedAt WHERE id = :listId")
    suspend fun updateTimestamp(listId: Long, updatedAt: Long)

    /**
     * Only these three columns change; the plan fields and sortOrder keep their stored values.
     */
    @Query("UPDATE observing_lists SET name = :name, description = :description, updatedAt = :updatedAt WHERE id = :listId")
    suspend fun updateListDetails(listId: Long, name: String, description: String?, updatedAt: Long)

    /**
     * Latitude and longitude are non-null here, so this call cannot clear them. The name, timezone
     * id and mode can be set to null.
     */
    @Query("UPDATE observing_lists SET planLocationName = :locationName, planLocationLatitude = :latitude, planLocationLongitude = :longitude, planLocationTimezoneId = :timezoneId, planLocationTimeZoneMode = :timeZoneMode, updatedAt = :updatedAt WHERE id = :listId")
    suspend fun updatePlanLocation(
        listId: Long,
        locationName: String?,
        latitude: Double,
        longitude: Double,
        timezoneId: String?,
        timeZoneMode: String?,
        updatedAt: Long
    )

    @Query("UPDATE observing_lists SET planDateIso = :dateIso, updatedAt = :updatedAt WHERE id = :listId")
    suspend fun updatePlanDate(listId: Long, dateIso: String?, updatedAt: Long)

    /**
     * Reads the separate observing_list_items table and returns 0 for a list with no items or for
     * an unknown id.
     */
    @Query("SELECT COUNT(*) FROM observing_list_items WHERE listId = :listId")
    suspend fun getItemCount(listId: Long): Int
}
