/*
 * Reads and writes observing lists and their items through two DAOs, and turns the stored entities
 * into domain models. Reads come as one-shot suspend calls or as Flows. List summaries pair each
 * entity with an item count, and the all-lists reads also add preview object ids. Writes that
 * change items afterwards stamp the owning list's updatedAt through updateTimestamp. Only
 * createListWithObjects wraps its steps in a database transaction, so its list row and items are
 * stored together or not at all. The other multi-step writes run each DAO call on its own.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.data.repository

import androidx.room.withTransaction
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListDao
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListEntity
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemDao
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemEntity
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingEquipmentMode
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingPlanMetadata
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingSessionPreset
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Singleton, so every injection point shares this one instance and its DAOs.
 */
@Singleton
class ObservingListsRepository @Inject constructor(
    private val favoritesDatabase: FavoritesDatabase,
    val listDao: ObservingListDao,
    internal val itemDao: ObservingListItemDao
) {
    // --- Lists ---

    suspend fun getAllLists(): List<ObservingList> {
        // Each list costs two more DAO calls, one for the count and one for the previews, so N
        // lists mean 2N extra queries. The 3 passed here is the number of preview ids requested
        // per list.
        return listDao.getAllLists().map { entity ->
            val count = listDao.getItemCount(entity.id)
            entity.toObservingList(count, itemDao.getPreviewObjectIds(entity.id, 3))
        }
    }

    fun getAllListsFlow(): Flow<List<ObservingList>> {
        // Counts and previews are fetched again inside map on every emission of the list flow.
        // Only the list flow is observed here; the item table is not watched directly.
        return listDao.getAllListsFlow().map { entities ->
            entities.map { entity ->
                val count = listDao.getItemCount(entity.id)
                entity.toObservingList(count, itemDao.getPreviewObjectIds(entity.id, 3))
            }
        }
    }

    suspend fun getListById(id: Long): ObservingList? {
        val entity = listDao.getListById(id) ?: return null
        val count = listDao.getItemCount(id)
        // Previews are left empty here, unlike in getAllLists, so callers that need preview ids
        // must use the all-lists reads.
        return entity.toObservingList(count, emptyList())
    }

    fun getListByIdFlow(id: Long): Flow<ObservingList?> {
        // combine emits again when either the list row or its items change. The count is
        // items.size rather than getItemCount, so it always matches the item snapshot in the same
        // emission. A missing list yields null.
        return combine(
            listDao.getListByIdFlow(id),
            itemDao.getItemsForListFlow(id)
        ) { entity, items ->
            entity?.toObservingList(items.size, emptyList())
        }
    }

    suspend fun createList(
        name: String,
        description: String? = null,
        metadata: ObservingPlanMetadata = ObservingPlanMetadata()
    ): Long {
        // createdAt and updatedAt share one timestamp, so a new list starts with the two values
        // equal.
        val now = System.currentTimeMillis()
        // Blank strings are stored as null through takeIf, so a locationName of "  " becomes null.
        // Enums are stored by their name, which toObservingList reads back with valueOf.
        return listDao.insertList(
            ObservingListEntity(
                name = name,
                description = description,
                createdAt = now,
                updatedAt = now,
                planLocationName = metadata.locationName?.takeIf { it.isNotBlank() },
                planLocationLatitude = metadata.locationLatitude,
                planLocationLongitude = metadata.locationLongitude,
                planLocationTimezoneId = metadata.locationTimezoneId?.takeIf { it.isNotBlank() },
                planLocationTimeZoneMode = metadata.locationTimeZoneMode?.takeIf { it.isNotBlank() },
                planDateIso = metadata.dateIso?.takeIf { it.isNotBlank() },
                planSessionPreset = metadata.sessionPreset?.name,
                planTimeRangeStart = metadata.timeRangeStart?.takeIf { it.isNotBlank() },
                planTimeRangeEnd = metadata.timeRangeEnd?.takeIf { it.isNotBlank() },
                planEquipmentMode = metadata.equipmentMode?.name,
                planEquipmentName = metadata.equipmentName?.takeIf { it.isNotBlank() },
                planSelectedTelescopeId = metadata.selectedTelescopeId,
                planSelectedBinocularsId = metadata.selectedBinocularsId,
                generationCriteriaJson = metadata.generationCriteriaJson?.takeIf { it.isNotBlank() }
            )
        )
    }

    suspend fun createListWithObjects(
        name: String,
        description: String?,
        items: ArrayList<Pair<String, String?>>,
        metadata: ObservingPlanMetadata
    ): Long {
        val now = System.currentTimeMillis()
        // The list insert and the item insert share one transaction. If the item insert throws,
        // the new list row is rolled back too. The insert must come first because the items need
        // the generated listId.
        return favoritesDatabase.withTransaction {
            val listId = listDao.insertList(
                ObservingListEntity(
                    name = name,
                    description = description,
                    createdAt = now,
                    updatedAt = now,
                    planLocationName = metadata.locationName?.takeIf { it.isNotBlank() },
                    planLocationLatitude = metadata.locationLatitude,
                    planLocationLongitude = metadata.locationLongitude,
                    planLocationTimezoneId = metadata.locationTimezoneId?.takeIf { it.isNotBlank() },
                    planLocationTimeZoneMode = metadata.locationTimeZoneMode?.takeIf { it.isNotBlank() },
                    planDateIso = metadata.dateIso?.takeIf { it.isNotBlank() },
                    planSessionPreset = metadata.sessionPreset?.name,
                    planTimeRangeStart = metadata.timeRangeStart?.takeIf { it.isNotBlank() },
                    planTimeRangeEnd = metadata.timeRangeEnd?.takeIf { it.isNotBlank() },
                    planEquipmentMode = metadata.equipmentMode?.name,
                    planEquipmentName = metadata.equipmentName?.takeIf { it.isNotBlank() },
                    planSelectedTelescopeId = metadata.selectedTelescopeId,
                    planSelectedBinocularsId = metadata.selectedBinocularsId,
                    generationCriteriaJson = metadata.generationCriteriaJson?.takeIf { it.isNotBlank() }
                )
            )
            if (items.isNotEmpty()) {
                // Duplicates by objectId keep their first occurrence, and sortOrder is numbered
                // after that. For example, [M31, M42, M31] becomes M31 with sortOrder 0 and M42
                // with sortOrder 1.
                val uniqueItems = items
                    .distinctBy { it.first }
                    .mapIndexed { index, (objectId, objectName) ->
                        ObservingListItemEntity(
                            listId = listId,
                            objectId = objectId,
                            objectName = objectName,
                            sortOrder = index,
                            addedAt = now
                        )
                    }
                itemDao.insertItems(uniqueItems)
            }
            // The new list id is the value of the transaction block, so it is what the caller gets
            // back.
            listId
        }
    }

    suspend fun updateItemSortOrders(listId: Long, orders: ArrayList<Pair<Long, Int>>) {
        // Each pair is (itemId, newSortOrder) and is written as a separate update outside any
        // transaction. listId is used only for the timestamp; nothing checks that the items belong
        // to that list.
        orders.forEach { (itemId, sortOrder) ->
            itemDao.updateSortOrder(itemId, sortOrder)
        }
        listDao.updateTimestamp(listId, System.currentTimeMillis())
    }

    suspend fun addObjectsToList(listId: Long, items: ArrayList<Pair<String, String?>>) {
        val now = System.currentTimeMillis()
        // An empty list has no max, so the -1 fallback makes the first new item's sortOrder 0.
        // With a max of 4, three new items get 5, 6 and 7. Unlike createListWithObjects, the input
        // is not deduplicated here.
        val startOrder = itemDao.getMaxSortOrder(listId) ?: -1
        itemDao.insertItems(
            items.mapIndexed { index, (objectId, objectName) ->
                ObservingListItemEntity(
                    listId = listId,
                    objectId = objectId,
                    objectName = objectName,
                    sortOrder = startOrder + 1 + index,
                    addedAt = now
                )
            }
        )
        listDao.updateTimestamp(listId, now)
    }

    // --- List Items ---

    /** IDs of the lists that hold [objectId], updated as items come and go. */
    fun getListsContainingObjectFlow(objectId: String): Flow<List<Long>> = itemDao.getListsContainingObjectFlow(objectId)

    suspend fun getItemsForList(listId: Long): List<ObservingListItem> {
        return itemDao.getItemsForList(listId).map { it.toObservingListItem() }
    }

    fun getItemsForListFlow(listId: Long): Flow<List<ObservingListItem>> {
        return itemDao.getItemsForListFlow(listId).map { entities ->
            entities.map { it.toObservingListItem() }
        }
    }

    suspend fun addObjectToList(listId: Long, objectId: String, objectName: String?): Boolean {
        val now = System.currentTimeMillis()
        // Same numbering as addObjectsToList: one past the current max, or 0 for an empty list.
        val maxSortOrder = itemDao.getMaxSortOrder(listId) ?: -1
        val insertedId = itemDao.insertItem(
            ObservingListItemEntity(
                listId = listId,
                objectId = objectId,
                objectName = objectName,
                sortOrder = maxSortOrder + 1,
                addedAt = now
            )
        )
        // An id of -1 means the insert was ignored
        if (insertedId == -1L) {
            // An ignored insert leaves updatedAt unchanged and reports false to the caller.
            return false
        }
        listDao.updateTimestamp(listId, now)
        return true
    }

    /**
     * updatedAt is stamped whether or not a row was actually deleted, and itemId is not checked
     * against listId.
     */
    suspend fun removeItem(itemId: Long, listId: Long) {
        itemDao.deleteItem(itemId)
        listDao.updateTimestamp(listId, System.currentTimeMillis())
    }

    suspend fun removeObjectFromList(listId: Long, objectId: String) {
        itemDao.deleteObjectFromList(listId, objectId)
        listDao.updateTimestamp(listId, System.currentTimeMillis())
    }

    suspend fun removeObjectsFromList(listId: Long, objectIds: List<String>) {
        itemDao.deleteObjectsFromList(listId, objectIds)
        listDao.updateTimestamp(listId, System.currentTimeMillis())
    }

    /**
     * Rebuilds the metadata from the plan columns. previewObjectIds comes from the caller: up to 3
     * ids from the all-lists reads, and an empty list from the single-list reads.
     */
    private fun ObservingListEntity.toObservingList(
        itemCount: Int,
        previewObjectIds: List<String>
    ): ObservingList = ObservingList(
        id = id,
        name = name,
        description = description,
        itemCount = itemCount,
        createdAt = createdAt,
        updatedAt = updatedAt,
        sortOrder = sortOrder,
        metadata = ObservingPlanMetadata(
            locationName = planLocationName,
            locationLatitude = planLocationLatitude,
            locationLongitude = planLocationLongitude,
            locationTimezoneId = planLocationTimezoneId,
            locationTimeZoneMode = planLocationTimeZoneMode,
            dateIso = planDateIso,
            sessionPreset = planSessionPreset
                ?.takeIf(String::isNotBlank)
                ?.let { stored -> runCatching { ObservingSessionPreset.valueOf(stored) }.getOrNull() },
            timeRangeStart = planTimeRangeStart,
            timeRangeEnd = planTimeRangeEnd,
            equipmentMode = planEquipmentMode
                ?.takeIf(String::isNotBlank)
                ?.let { stored -> runCatching { ObservingEquipmentMode.valueOf(stored) }.getOrNull() },
            equipmentName = planEquipmentName,
            selectedTelescopeId = planSelectedTelescopeId,
            selectedBinocularsId = planSelectedBinocularsId,
            generationCriteriaJson = generationCriteriaJson
        ),
        previewObjectIds = previewObjectIds
    )

    /**
     * objectName falls back to objectId when null. The stored priority value is matched against
     * each Priority entry's value, and anything unmatched becomes NORMAL.
     */
    private fun ObservingListItemEntity.toObservingListItem(): ObservingListItem =
        ObservingListItem(
            id = id,
            listId = listId,
            objectId = objectId,
            objectName = objectName ?: objectId,
            sortOrder = sortOrder,
            addedAt = addedAt,
            notes = notes,
            priority = ObservingListItem.Priority.entries.find { it.value == priority }
                ?: ObservingListItem.Priority.NORMAL
        )
}
