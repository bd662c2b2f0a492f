/*
 * Removes a batch of objects from favorites, choosing the action by list type. For a named
 * favorite list, the objects leave that list and the list is reloaded. Otherwise they are
 * unfavorited globally. The Favorites view then reloads because those rows disappear. Any other
 * view patches isFavorite in place across the four object collections in the UI state.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListType

import kotlinx.coroutines.flow.update

/**
 * Batch remove from favorites.
 * If in FavoriteList mode, removes from the specific list.
 * Otherwise, unfavorites the object globally.
 */
internal suspend fun ObjectListViewModel.batchRemoveFromFavorites(
    objectIds: List<String>,
    idSet: Set<String>,
) {
    val currentState = _uiState.value
    // The view model's objectListType wins; the state's type is used only when that is null.
    val listType = objectListType ?: currentState.objectListType

    if (listType is ObjectListType.FavoriteList) {
        // Remove from list
        favoriteListsRepository.removeObjectsFromList(listType.listId, objectIds)
        loadObjects(false)
    } else {
        // Unfavorite globally
        favoriteObjectsRepository.removeFavorites(objectIds)

        if (listType is ObjectListType.Favorites) {
            loadObjects(false)
        } else {
            // Rows are matched through idSet rather than objectIds, and a null filteredObjects
            // stays null.
            _uiState.update { state ->
                state.copy(
                    originalObjects =
                        state.originalObjects.map { if (it.objectId in idSet) it.copy(isFavorite = false) else it },
                    objects = state.objects.map { if (it.objectId in idSet) it.copy(isFavorite = false) else it },
                    filteredObjects = state.filteredObjects?.map { if (it.objectId in idSet) it.copy(isFavorite = false) else it },
                    searchResults = state.searchResults.map { if (it.objectId in idSet) it.copy(isFavorite = false) else it },
                )
            }
        }
    }
}
