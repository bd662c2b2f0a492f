package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListType
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

suspend fun toggleFavorite(viewModel: ObjectListViewModel, objectId: String) {
    // Any Exception other than cancellation is logged and swallowed. Steps already done stay done: the repository may
    // change while the UI state does not.
    try {
        // Get the objectListType from ViewModel or uiState
        val listType = viewModel.objectListType ?: viewModel.mutableUiState.value.objectListType

        // Check if we're in a favorite list
        if (listType is ObjectListType.FavoriteList) {
            // First check if the object is already in the list
            val isInList = viewModel.favoriteListsRepository.itemDao.isObjectInList(listType.listId, objectId)

            // A favorite list's membership is toggled in the list's own table, not through the
            // global favorite flag.
            if (isInList) {
                // Remove from the list
                viewModel.favoriteListsRepository.removeObjectFromList(listType.listId, objectId)
                // The row is dropped because this view shows only members of the list.
                viewModel.removeObjectFromState(objectId)
                Timber.tag("ObjectListViewModel").d("Removed $objectId from favorite list ${listType.listId}")
            } else {
                // Add to the list
                val item = viewModel.findObjectById(objectId)
                // The item is null when the object is not in the loaded state. The name is then
                // passed as null.
                viewModel.favoriteListsRepository.addObjectToList(listType.listId, objectId, item?.name)
                viewModel.updateObjectsById(objectId) { current -> current.copy(isFavorite = true) }
                Timber.tag("ObjectListViewModel").d("Added $objectId to favorite list ${listType.listId}")
            }
        } else {
            // For other list types, just toggle favorite status
            val isFavorite = viewModel.favoriteObjectsRepository.toggleFavorite(objectId)
            
            // If we're in Favorites list and object was just removed from favorites,
            // remove it from the UI list instead of just updating the flag
            if (listType is ObjectListType.Favorites && !isFavorite) {
                // Only the Favorites view drops an unfavorited row. Every other list keeps the row
                // and just updates the flag.
                viewModel.removeObjectFromState(objectId)
                Timber.tag("ObjectListViewModel").d("Removed unfavorited object $objectId from Favorites list")
            } else {
                viewModel.updateObjectsById(objectId) { current -> current.copy(isFavorite = isFavorite) }
            }
            
            Timber.tag("ObjectListViewModel").d("Toggled favorite for $objectId: $isFavorite")
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Timber.tag("ObjectListViewModel").e(e, "Failed to toggle favorite for $objectId")
    }
}
