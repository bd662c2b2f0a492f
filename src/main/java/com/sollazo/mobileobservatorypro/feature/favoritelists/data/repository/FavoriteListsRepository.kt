/*
 * Wraps the list and item DAOs so callers get FavoriteList models instead of entities. Every read
 * path pairs a list entity with its item count and up to PREVIEW_COUNT preview object ids through
 * toFavoriteList. Each item write goes to itemDao first, except an early return on empty or failed
 * input, and then refreshes the owning list's updatedAt through listDao. New items are appended
 * after the list's current highest sortOrder.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository

import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListDao
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListEntity
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListItemDao
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListItemEntity

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Repository for managing favorite lists and their items.
 */
@Singleton
class FavoriteListsRepository @Inject constructor(
    val listDao: FavoriteListDao,
    val itemDao: FavoriteListItemDao
) {
    // ========== List Operations ==========

    suspend fun createList(name: String, description: String?): Long {
        // One timestamp fills both createdAt and updatedAt, so a new list starts out unmodified.
        val now = System.currentTimeMillis()
        return listDao.insertList(
            FavoriteListEntity(
                name = name,
                description = description,
                createdAt = now,
                updatedAt = now
            )
        )
    }

    suspend fun getListById(listId: Long): FavoriteList? {
        // An unknown id returns null before any count or preview query runs.
        val entity = listDao.getListById(listId) ?: return null
        return toFavoriteList(entity, listDao.getItemCount(entity.id),
            itemDao.getPreviewObjectIds(entity.id, PREVIEW_COUNT))
    }

    /**
     * On each emission, every list gets its own count query and preview query, run one list at a
     * time inside the suspending map lambda.
     */
    fun getAllListsFlow(): Flow<List<FavoriteList>> =
        listDao.getAllListsFlow().map { entities ->
            entities.map { entity ->
                toFavoriteList(entity, listDao.getItemCount(entity.id),
                    itemDao.getPreviewObjectIds(entity.id, PREVIEW_COUNT))
            }
        }

    suspend fun getAllLists(): List<FavoriteList> =
        listDao.getAllLists().map { entity ->
            toFavoriteList(entity, listDao.getItemCount(entity.id),
                itemDao.getPreviewObjectIds(entity.id, PREVIEW_COUNT))
        }

    // ========== Item Operations ==========

    suspend fun addObjectToList(listId: Long, objectId: String, objectName: String?): Boolean {
        val now = System.currentTimeMillis()
        // A list with no items has no maximum, so -1 gives the first item sortOrder 0.
        val maxOrder = itemDao.getMaxSortOrder(listId) ?: -1
        val rowId = itemDao.insertItem(
            FavoriteListItemEntity(
                listId = listId,
                objectId = objectId,
                objectName = objectName,
                sortOrder = maxOrder + 1,
                addedAt = now
            )
        )
        // A row id of -1 counts as not inserted, so the timestamp is left alone and false is
        // returned.
        if (rowId != -1L) {
            listDao.updateTimestamp(listId, now)
            return true
        }
        return false
    }

    suspend fun addObjectsToList(listId: Long, items: List<Pair<String, String?>>) {
        // Returning here skips the timestamp update when there is nothing to add.
        if (items.isEmpty()) return
        val now = System.currentTimeMillis()
        val maxOrder = itemDao.getMaxSortOrder(listId) ?: -1
        // Items keep their input order after the current maximum and share one addedAt; for
        // example, with a maximum of 4 and three pairs, the sort orders are 5, 6 and 7.
        itemDao.insertItems(items.mapIndexed { index, (objectId, objectName) ->
            FavoriteListItemEntity(
                listId = listId,
                objectId = objectId,
                objectName = objectName,
                sortOrder = maxOrder + 1 + index,
                addedAt = now
            )
        })
        // The timestamp is updated whatever number of rows the batch insert actually stored.
        listDao.updateTimestamp(listId, now)
    }

    suspend fun removeObjectFromList(listId: Long, objectId: String) {
        // The timestamp is updated even when no row matched objectId.
        itemDao.deleteObjectFromList(listId, objectId)
        listDao.updateTimestamp(listId, System.currentTimeMillis())
    }

    suspend fun clearList(listId: Long) {
        itemDao.deleteAllItemsFromList(listId)
        listDao.updateTimestamp(listId, System.currentTimeMillis())
    }

    suspend fun removeObjectsFromList(listId: Long, objectIds: List<String>) {
        // An empty id list would delete nothing, so neither the delete nor the timestamp update
        // runs.
        if (objectIds.isEmpty()) return
        itemDao.deleteObjectsFromList(listId, objectIds)
        listDao.updateTimestamp(listId, System.currentTimeMillis())
    }

    fun getListsContainingObjectFlow(objectId: String): Flow<List<Long>> =
        itemDao.getListsContainingObjectFlow(objectId)

    suspend fun getObjectIdsForList(listId: Long): List<String> =
        itemDao.getObjectIdsForList(listId)

    // ========== Auto-list Helpers ==========

    /** Find existing list by sortOrder, or create one */
    suspend fun getOrCreateListBySortOrder(sortOrder: Int, name: String): Long {
        // sortOrder is the lookup key here, so repeated calls with the same sortOrder return the
        // same id; name is used only when a list is created.
        val existing = listDao.getListBySortOrder(sortOrder)
        if (existing != null) return existing.id

        val now = System.currentTimeMillis()
        return listDao.insertList(
            FavoriteListEntity(
                name = name,
                description = null,
                createdAt = now,
                updatedAt = now,
                sortOrder = sortOrder
            )
        )
    }

    // ========== Mappers ==========

    private fun toFavoriteList(
        entity: FavoriteListEntity,
        itemCount: Int,
        previewObjectIds: List<String>
    ) = FavoriteList(
        id = entity.id,
        name = entity.name,
        description = entity.description,
        itemCount = itemCount,
        createdAt = entity.createdAt,
        updatedAt = entity.updatedAt,
        sortOrder = entity.sortOrder,
        previewObjectIds = previewObjectIds
    )

    private companion object {
        // Caps the preview object ids fetched per list in every read path.
        const val PREVIEW_COUNT = 3
    }
}
