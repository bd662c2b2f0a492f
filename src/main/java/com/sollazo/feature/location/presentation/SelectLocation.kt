package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun LocationViewModel.selectLocation(
    location: UserLocation,
    onLocationSelected: (UserLocation) -> Unit,
) {
    try {
        val previousState = _state.value
        // The sky-quality-resolved copy, not the argument, is what gets stored, shown, favorited
        // and passed to the callback.
        val resolvedLocation = withCurrentSkyQuality(location)
        val oldCurrent = previousState.currentLocation
        val savedTabIndex = previousState.selectedTabIndex
        // Tab index 1 is treated as the Favorites tab. It is read from the snapshot taken before
        // any state update.
        val isOnFavorites = savedTabIndex == 1
        Timber.tag("LocationViewModel")
            .d("Selecting location '${resolvedLocation.name}', old current was '${oldCurrent?.name}', onFavoritesTab=$isOnFavorites")

        // Update domain use case and local state
        setCurrentLocationUseCase.setCurrentLocation(resolvedLocation)
        
        // Update UI state immediately
        _state.update { state ->
            state.copy(currentLocation = resolvedLocation, error = null)
        }
        applySkyQualityForCurrentLocation(resolvedLocation, resolvedLocation.skyQualitySelection)

        // If on Favorites tab, automatically add the selected location to favorites
        if (isOnFavorites) {
            val alreadyInFavorites = previousState.favoriteLocations.any { isSameLocation(it, resolvedLocation) }
            // The location is added only when it is not among the favorites yet.
            if (!alreadyInFavorites) {
                locationRepository.addFavoriteLocation(resolvedLocation)
                Timber.tag("LocationViewModel")
                    .d("Auto-added '${resolvedLocation.name}' to favorites (was on Favorites tab)")
            }
        }

        // Call the callback
        onLocationSelected(resolvedLocation)

        // Auto-compute horizon profile for premium users if the location has no stored data
        if (previousState.isPremium && !resolvedLocation.hasHorizonData) {
            Timber.tag("LocationViewModel")
                .d("Auto-computing horizon for new location '${resolvedLocation.name}'")
            computeHorizonForLocation(resolvedLocation)
        }

        Timber.tag("LocationViewModel")
            .d("Selected location: ${resolvedLocation.name} (GPS fetch cancelled if active)")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.tag("LocationViewModel")
            .e(e, "Failed to select location")
        // A failure in any step, including the callback or the horizon computation, sets error.
        // Steps that already ran stay applied.
        _state.update {
            it.copy(error = "Failed to select location")
        }
    }
}
