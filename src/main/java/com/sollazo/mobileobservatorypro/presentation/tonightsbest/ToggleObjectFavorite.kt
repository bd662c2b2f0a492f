/*
 * Toggles the object's favorite state by basis ID, then updates the selected object's flag in the
 * UI state, sends a snackbar message and logs the change. A missing date position or object
 * returns silently, and exceptions are logged.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Toggle favorite status of object.
 */
suspend fun TonightsBestViewModel.toggleObjectFavorite(objectId: String) {
    try {
        val datePosition = jdPositionManager.getDatePosition() ?: return
        val celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(
            context,
            objectId,
            datePosition
        ) ?: return
        
        val basisId = celestialObject.basis.id
        // The repository is keyed by basis ID, not by the ID passed in, and the returned value is
        // taken as the new status.
        val newFavoriteStatus = favoriteObjectsRepository.toggleFavorite(basisId)
        
        val message = if (newFavoriteStatus) {
            context.getString(R.string.favorites_added_message, celestialObject.getDisplayName(context))
        } else {
            context.getString(R.string.favorites_removed_message, celestialObject.getDisplayName(context))
        }
        
        mutableUiState.update {
            // Matching either ID covers a selection stored under the passed ID or under the basis
            // ID; otherwise the state is returned unchanged.
            if (it.selectedObjectId == objectId || it.selectedObjectId == basisId) {
                it.copy(selectedObjectIsFavorite = newFavoriteStatus)
            } else {
                it
            }
        }
        
        eventChannel.send(NavigationEvent.ShowSnackbar(message))
        
        if (newFavoriteStatus) {
            Timber.tag("TonightsBestViewModel").d("Added ${celestialObject.getDisplayName(context)} to favorites")
        } else {
            Timber.tag("TonightsBestViewModel").d("Removed ${celestialObject.getDisplayName(context)} from favorites")
        }
    } catch (e: Exception) {
        Timber.tag("TonightsBestViewModel").e(e, "Error toggling object in favorites")
    }
}
