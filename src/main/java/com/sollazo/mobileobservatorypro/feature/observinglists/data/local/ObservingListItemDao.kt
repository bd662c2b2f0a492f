/*
 * Declares the Room queries that read and change rows of observing_list_items, each of which ties
 * a list id to an object id string. Reads come either as one-shot suspend calls or as Flows that
 * Room re-emits whenever the queried tables change. Lists of items are ordered by sortOrder, with
 * addedAt breaking ties between equal values.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for observing list items.
 * Manages the relationships between lists and celestial objects.
 */
@Dao
interface ObservingListItemDao {

    @Query(
        """
        SELECT * FROM observing_list_items
        WHERE listId = :listId 
        ORDER BY sortOrder ASC, addedAt ASC
    """
    )
    fun getItemsForListFlow(listId: Long): Flow<List<ObservingListItemEntity>>

    @Query(
        """
        SELECT * FROM observing_list_items 
        WHERE listId = :listId
        ORDER BY sortOrder ASC, addedAt ASC
    """
    )
    suspend fun getItemsForList(listId: Long): List<ObservingListItemEntity>

    @Query(
        """
        SELECT * FROM observing_list_items 
        WHERE id = :itemId
    """
    )
    suspend fun getItemById(itemId: Long): ObservingListItemEntity?

    @Query(
        """
        SELECT observing_list_items.listId FROM observing_list_items
        JOIN observing_lists ON observing_list_items.listId = observing_lists.id
        WHERE objectId = :objectId 
    """
    )
    /**
     * The join keeps only items whose listId matches an existing row in observing_lists, unlike
     * getListsContainingObject. Neither query uses DISTINCT, so an object stored twice in one list
     * yields that listId twice.
     */
    fun getListsContainingObjectFlow(objectId: String): Flow<List<Long>>

    @Query(
        """
        SELECT listId FROM observing_list_items
        WHERE objectId = :objectId 
    """
    )
    suspend fun getListsContainingObject(objectId: String): List<Long>

    @Query(
        """
        SELECT objectId FROM observing_list_items
        WHERE listId = :listId 
        ORDER BY sortOrder ASC
        LIMIT :limit
    """
    )
    /**
     * Sorts only by sortOrder, without the addedAt tie-break, so items with equal sortOrder may
     * come back in any order. The limit defaults to 3.
     */
    suspend fun getPreviewObjectIds(listId: Long, limit: Int = 3): List<String>

    /**
     * With REPLACE, an existing row that conflicts on a key or unique constraint is deleted and
     * the new one inserted. The returned value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItem(item: ObservingListItemEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(items: List<ObservingListItemEntity>): List<Long>

    @Update
    suspend fun updateItem(item: ObservingListItemEntity)

    @Query(
        """
        UPDATE observing_list_items SET sortOrder = :sortOrder 
        WHERE id = :itemId
    """
    )
    suspend fun updateSortOrder(itemId: Long, sortOrder: Int)

    @Query(
        """
        UPDATE observing_list_items SET priority = :priority 
        WHERE id = :itemId
    """
    )
    suspend fun updatePriority(itemId: Long, priority: Int)

    @Query(
        """
        UPDATE observing_list_items SET userNotes = :notes 
        WHERE id = :itemId
    """
    )
    suspend fun updateNotes(itemId: Long, notes: String?)

    @Query(
        """
        DELETE FROM observing_list_items WHERE id = :itemId
    """
    )
    suspend fun deleteItem(itemId: Long)

    @Query(
        """
        DELETE FROM observing_list_items 
        WHERE listId = :listId 
        AND objectId = :objectId
    """
    )
    suspend fun deleteObjectFromList(listId: Long, objectId: String)

    @Query(
        """
        DELETE FROM observing_list_items 
        WHERE listId = :listId 
        AND objectId IN (:objectIds)
    """
    )
    /**
     * Room expands objectIds into one bound parameter per element, so an empty list deletes
     * nothing.
     */
    suspend fun deleteObjectsFromList(listId: Long, objectIds: List<String>)

    @Query(
        """
        DELETE FROM observing_list_items WHERE listId = :listId
    """
    )
    suspend fun deleteAllItemsFromList(listId: Long)

    @Query(
        """
        SELECT COALESCE(MAX(sortOrder), -1) FROM observing_list_items WHERE listId = :listId
    """
    )
    /**
     * Returns -1 when the list has no items, because MAX yields NULL there. For example,
     * sortOrders 0, 1 and 4 give 4, while an empty list gives -1.
     */
    suspend fun getMaxSortOrder(listId: Long): Int

    @Query(
        """
        SELECT EXISTS(
            SELECT 1 FROM observing_list_items 
            WHERE listId = :listId 
            AND objectId = :objectId
        )
    """
    )
    /**
     * Room maps the 0 or 1 from EXISTS to false or true.
     */
    suspend fun isObjectInList(listId: Long, objectId: String): Boolean

}
