/*
 * Toggles an object's favorite status through the repository and uses the returned state to choose
 * the toast and log wording. Failures are logged and show no toast.
 */
package com.sollazo.mobileobservatorypro.feature.search

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import timber.log.Timber

internal suspend fun SearchViewModelImpl.addToFavorites(celestialObject: CelestialObject) {
    try {
        val objectId = celestialObject.basis.objectId
        // toggleFavorite returns whether the object is a favorite after the toggle, so true means
        // it was just added.
        val isFavorite = favoriteObjectsRepository.toggleFavorite(objectId)
        val message = if (isFavorite) {
            "${celestialObject.getDisplayName(context)} added to favorites"
        } else {
            "${celestialObject.getDisplayName(context)} removed from favorites"
        }
        showFavoriteToast(message)
        Timber.tag("SearchViewModelImpl")
            .d(if (isFavorite) "Added ${celestialObject.getDisplayName(context)} to favorites" else "Removed ${celestialObject.getDisplayName(context)} from favorites")
    } catch (e: Exception) {
        Timber.tag("SearchViewModelImpl").e(e, "Error toggling object in favorites")
    }
}
