package com.sollazo.mobileobservatorypro.feature.favorites.data.repository

import com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository.FavoriteListsRepository
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Repository for managing favorite deep sky objects.
 * Interfaces with the "My Favorites" list, which is always assumed to be the first list (sortOrder=0).
 */
@Singleton
class FavoriteObjectsRepository @Inject constructor(
    private val listsRepository: FavoriteListsRepository
) {
    private companion object {
        const val DEFAULT_LIST_SORT_ORDER = 0
        const val DEFAULT_LIST_NAME = "My Favorites"
        const val TAG = "FavoriteObjectsRepo"
    }

    /**
     * Gets or creates the primary "My Favorites" list.
     */
    private suspend fun getPrimaryFavoritesListId(): Long {
        // The list is resolved on every call, so the primary list is created on first use if none
        // has sort order 0.
        return listsRepository.getOrCreateListBySortOrder(DEFAULT_LIST_SORT_ORDER, DEFAULT_LIST_NAME)
    }

    /**
     * Adds an object to the primary favorites list.
     */
    suspend fun addFavorite(objectId: String): Boolean {
        return try {
            val listId = getPrimaryFavoritesListId()
            // False covers both "already present" and a failed call below, so false never proves
            // nothing was written.
            if (listsRepository.itemDao.isObjectInList(listId, objectId)) {
                Timber.tag(TAG).d("Already in primary favorites list: $objectId")
                false
            } else {
                listsRepository.addObjectToList(listId, objectId, null)
                Timber.tag(TAG).d("Added to primary favorites list: $objectId")
                true
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error adding favorite: $objectId")
            false
        }
    }

    /**
     * Returns true if the object is now favorite, false if it was removed.
     */
    suspend fun toggleFavorite(objectId: String): Boolean {
        return try {
            val listId = getPrimaryFavoritesListId()
            // Only the primary list is checked here, while isFavorite looks at every list. An
            // object kept only in another list is therefore added to the primary list and reported
            // as true, not removed.
            if (listsRepository.itemDao.isObjectInList(listId, objectId)) {
                listsRepository.removeObjectFromList(listId, objectId)
                Timber.tag(TAG).d("Removed from primary favorites list: $objectId")
                false
            } else {
                listsRepository.addObjectToList(listId, objectId, null)
                Timber.tag(TAG).d("Added to primary favorites list: $objectId")
                true
            }
        } catch (e: Exception) {
            // A failure is logged and rethrown, so callers can tell it apart from a successful
            // removal.
            Timber.tag(TAG).e(e, "Error toggling favorite: $objectId")
            throw e
        }
    }

    /**
     * Adds multiple objects to the primary favorites list.
     */
    suspend fun addFavorites(objectIds: List<String>) {
        try {
            val listId = getPrimaryFavoritesListId()
            // Each ID is paired with null, the same value the single-object adds pass.
            val objects = objectIds.map { it to null }
            listsRepository.addObjectsToList(listId, objects)
            Timber.tag(TAG).d("Added ${objectIds.size} objects to primary favorites list")
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error adding batch favorites")
            throw e
        }
    }

    /**
     * Removes multiple objects from the primary favorites list.
     */
    suspend fun removeFavorites(objectIds: List<String>) {
        try {
            val listId = getPrimaryFavoritesListId()
            listsRepository.removeObjectsFromList(listId, objectIds)
            Timber.tag(TAG).d("Removed ${objectIds.size} objects from primary favorites list")
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error removing batch favorites")
        }
    }

    /**
     * Returns all object IDs that exist in ANY of the user's lists (to see which ones are "Favorites").
     */
    suspend fun getAllFavoriteIds(): List<String> {
        return try {
            listsRepository.itemDao.getAllObjectIds()
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error getting all favorite IDs")
            // On failure this is indistinguishable from having no favorites at all.
            emptyList()
        }
    }

    /**
     * Returns true if the object is in ANY of the user's lists (to show as favorite in the app).
     */
    suspend fun isFavorite(objectId: String): Boolean {
        return try {
            // Membership in any list counts as favorite, not just the primary list.
            listsRepository.itemDao.isObjectInAnyList(objectId)
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error checking if object is favorite: $objectId")
            false
        }
    }
}
