/*
 * Toggles an object's favorite status in the repository. It then applies the returned status to
 * every item with that cacheId in both the constellation star and deep-sky lists, so the screen
 * updates without a reload.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun ObjectDetailViewModel.toggleConstellationItemFavorite(objectId: String) {
    viewModelScope.launch {
        // The status returned by the repository is applied, rather than a locally negated flag, so
        // the lists follow the stored value.
        val newFavoriteStatus = favoritesRepository.toggleFavorite(objectId)
        _uiState.update { currentState ->
            val updatedStarList =
                currentState.constellationStarList.map { if (it.cacheId == objectId) it.copy(isFavorite = newFavoriteStatus) else it }
            val updatedDeepSkyList =
                currentState.constellationDeepSkyList.map { if (it.cacheId == objectId) it.copy(isFavorite = newFavoriteStatus) else it }
            currentState.copy(
                constellationStarList = updatedStarList,
                constellationDeepSkyList = updatedDeepSkyList
            )
        }
    }
}
