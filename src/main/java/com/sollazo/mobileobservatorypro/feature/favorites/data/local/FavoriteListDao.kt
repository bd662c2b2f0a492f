/*
 * Declares the Room queries for the favorite_lists table: an insert that replaces, reads either as
 * one-shot lists or as observed Flows, and single-column updates by id. Both reads of all lists
 * share one ordering, so the Flow and suspend variants return rows in the same order. getItemCount
 * reaches into favorite_list_items to count a list's entries.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteListDao {
    /**
     * With REPLACE, inserting an entity whose id already exists overwrites that row; the Long
     * result is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: FavoriteListEntity): Long

    /**
     * Lists with equal sortOrder, such as several left at the default 0, fall back to creation
     * time with the oldest first.
     */
    @Query("SELECT * FROM favorite_lists ORDER BY sortOrder ASC, createdAt ASC")
    fun getAllListsFlow(): Flow<List<FavoriteListEntity>>

    @Query("SELECT * FROM favorite_lists ORDER BY sortOrder ASC, createdAt ASC")
    suspend fun getAllLists(): List<FavoriteListEntity>

    @Query("SELECT * FROM favorite_lists WHERE id = :listId")
    suspend fun getListById(listId: Long): FavoriteListEntity?

    @Query("SELECT * FROM favorite_lists WHERE id = :listId")
    fun getListByIdFlow(listId: Long): Flow<FavoriteListEntity?>

    @Query("UPDATE favorite_lists SET updatedAt = :updatedAt WHERE id = :listId")
    suspend fun updateTimestamp(listId: Long, updatedAt: Long)

    @Query("UPDATE favorite_lists SET name = :name, description = :description, updatedAt = :updatedAt WHERE id = :listId")
    suspend fun updateListDetails(listId: Long, name: String, description: String?, updatedAt: Long)

    @Query("DELETE FROM favorite_lists WHERE id = :listId")
    suspend fun deleteList(listId: Long)

    @Query("UPDATE favorite_lists SET sortOrder = :sortOrder WHERE id = :listId")
    suspend fun updateSortOrder(listId: Long, sortOrder: Int)

    /**
     * Queries the items table rather than favorite_lists, so a list with no entries counts 0.
     */
    @Query("SELECT COUNT(*) FROM favorite_list_items WHERE listId = :listId")
    suspend fun getItemCount(listId: Long): Int

    /**
     * Returns at most one row. With no ORDER BY, SQLite decides which list is picked when several
     * share the value.
     */
    @Query("SELECT * FROM favorite_lists WHERE sortOrder = :sortOrder LIMIT 1")
    suspend fun getListBySortOrder(sortOrder: Int): FavoriteListEntity?
}
