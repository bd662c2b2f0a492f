/*
 * Adds the object to the favorites repository and, when favorites are the list on show, reloads
 * that list so the new entry appears. A false result is only logged as an existing favorite, and
 * thrown exceptions are caught and logged.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListType
import timber.log.Timber

internal suspend fun ObjectListViewModel.addToFavoritesInternal(objectName: String) {
    try {
        val success = favoriteObjectsRepository.addFavorite(objectName)
        if (success) {
            Timber.tag("ObjectListViewModel").d("Added $objectName to favorites")
            // _objectListType wins when set; the UI state's type is only the fallback.
            val currentType = _objectListType ?: _uiState.value.objectListType
            if (currentType is ObjectListType.Favorites) {
                loadObjects(false)
            }
        } else {
            Timber.tag("ObjectListViewModel").d("Object $objectName is already a favorite")
        }
    } catch (e: Exception) {
        Timber.tag("ObjectListViewModel").e(e, "Failed to add $objectName to favorites")
    }
}
