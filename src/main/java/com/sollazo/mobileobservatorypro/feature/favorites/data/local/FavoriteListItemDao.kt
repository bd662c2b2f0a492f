/*
 * Room queries over favorite_list_items, the rows that link an object id to a list, where
 * sortOrder and addedAt give the order inside a list. Item reads sort by sortOrder and then newest
 * first. Several reads come in both Flow and suspend forms.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteListItemDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE) // IGNORE if already exists
    suspend fun insertItem(item: FavoriteListItemEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertItems(items: List<FavoriteListItemEntity>): List<Long>

    @Query("SELECT * FROM favorite_list_items WHERE listId = :listId ORDER BY sortOrder ASC, addedAt DESC")
    fun getItemsForListFlow(listId: Long): Flow<List<FavoriteListItemEntity>>

    @Query("SELECT * FROM favorite_list_items WHERE listId = :listId ORDER BY sortOrder ASC, addedAt DESC")
    suspend fun getItemsForList(listId: Long): List<FavoriteListItemEntity>

    /**
     * Removes one object from one list only; deleteObjectFromAllLists drops the listId match.
     */
    @Query("DELETE FROM favorite_list_items WHERE listId = :listId AND objectId = :objectId")
    suspend fun deleteObjectFromList(listId: Long, objectId: String)

    @Query("DELETE FROM favorite_list_items WHERE objectId = :objectId")
    suspend fun deleteObjectFromAllLists(objectId: String)

    @Query("DELETE FROM favorite_list_items WHERE listId = :listId AND objectId IN (:objectIds)")
    suspend fun deleteObjectsFromList(listId: Long, objectIds: List<String>)

    /**
     * COALESCE turns the NULL that MAX returns for an empty list into -1, so max plus 1 gives 0
     * for the first item. A list whose items sort at 0 and 4 returns 4.
     */
    @Query("SELECT COALESCE(MAX(sortOrder), -1) FROM favorite_list_items WHERE listId = :listId")
    suspend fun getMaxSortOrder(listId: Long): Int

    /**
     * EXISTS yields 0 or 1, which Room reads as false or true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM favorite_list_items WHERE listId = :listId AND objectId = :objectId LIMIT 1)")
    suspend fun isObjectInList(listId: Long, objectId: String): Boolean

    @Query("SELECT EXISTS(SELECT 1 FROM favorite_list_items WHERE objectId = :objectId LIMIT 1)")
    suspend fun isObjectInAnyList(objectId: String): Boolean

    /**
     * DISTINCT returns each list id once, even if one list holds the object in several rows.
     */
    @Query("SELECT DISTINCT listId FROM favorite_list_items WHERE objectId = :objectId")
    fun getListsContainingObjectFlow(objectId: String): Flow<List<Long>>

    @Query("SELECT DISTINCT listId FROM favorite_list_items WHERE objectId = :objectId")
    suspend fun getListsContainingObject(objectId: String): List<Long>

    @Query("DELETE FROM favorite_list_items WHERE listId = :listId")
    suspend fun deleteAllItemsFromList(listId: Long)

    /**
     * DISTINCT collapses an object saved in several lists into one id.
     */
    @Query("SELECT DISTINCT objectId FROM favorite_list_items")
    fun getAllObjectIdsFlow(): Flow<List<String>>

    @Query("SELECT DISTINCT objectId FROM favorite_list_items")
    suspend fun getAllObjectIds(): List<String>

    /**
     * The default limit of 3 gives the first three distinct object ids in list order; a list with
     * fewer items returns fewer.
     */
    @Query("SELECT DISTINCT objectId FROM favorite_list_items WHERE listId = :listId ORDER BY sortOrder ASC, addedAt DESC LIMIT :limit")
    suspend fun getPreviewObjectIds(listId: Long, limit: Int = 3): List<String>

    @Query("SELECT DISTINCT objectId FROM favorite_list_items WHERE listId = :listId")
    suspend fun getObjectIdsForList(listId: Long): List<String>
}
