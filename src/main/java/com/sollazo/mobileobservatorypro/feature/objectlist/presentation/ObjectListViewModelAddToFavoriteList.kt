package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListType
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * Adds the object to a list, then refreshes the view. Failures other than cancellation are only logged, and a false result
 * changes nothing.
 */
internal suspend fun ObjectListViewModel.addToFavoriteListInternal(listId: Long, objectName: String, listKey: String) {
    try {
        val success =
            favoriteListsRepository.addObjectToList(listId, objectName, listKey)

        if (success) {
            val currentType = _objectListType ?: _uiState.value.objectListType
            // Reload only when the list on screen is the one just changed.
            if (currentType is ObjectListType.FavoriteList && currentType.listId == listId) {
                loadObjects(false)
            } else {
                updateObjectsById(objectName) { it }
            }
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Timber.tag("ObjectListViewModel").e(e, "Failed to add $objectName to favorite list $listId")
    }
}
