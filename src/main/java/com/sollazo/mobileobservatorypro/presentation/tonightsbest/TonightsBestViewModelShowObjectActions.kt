/*
 * Looks up whether an object is a favorite, then publishes the ID and that state together on the
 * main thread.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun TonightsBestViewModel.showObjectActionsBody(objectId: String) {
    // Resolve the favorite state first and pass it with the ID.
    val isFavorite = runCatching { favoriteObjectsRepository.isFavorite(objectId) }
        .getOrElse { throwable ->
            Timber.tag("TonightsBestViewModel")
                .e(throwable, "Failed to check favorite state for $objectId")
            // A failed lookup is logged and treated as not favorite, so the ID is still published.
            false
        }
    withContext(Dispatchers.Main) {
        updateSelectedObjectFavorite(id = objectId, isFavorite = isFavorite)
    }
}
