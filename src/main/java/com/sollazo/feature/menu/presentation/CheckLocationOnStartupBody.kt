/*
 * Decides at startup whether location setup is needed. When a home location already exists, it
 * returns at once. Otherwise it clears stored locations, runs startup initialization, and then, if
 * the repository reports auto-fetch enabled, either launches a background fetch or raises the
 * permission dialog. The fetch runs in its own coroutine, so this function returns before any
 * location arrives.
 */
package com.sollazo.feature.menu.presentation

import androidx.lifecycle.viewModelScope
import com.sollazo.feature.location.domain.usecase.LocationInitResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Checks location on app startup.
 * If location was already checked, skip. Otherwise initialize from the saved location
 * and, if auto-fetch is enabled, fetch the current location or ask for permission.
 */
internal suspend fun ObservatoryDashboardViewModel.checkLocationOnStartupBody() {
    if (locationRepository.hasHomeLocation()) {
        Timber.tag(TAG).d("Location already checked on startup - skipping")
        return
    }

    // Clearing sits outside the try block, so an exception here propagates to the caller instead
    // of being logged.
    locationRepository.clearLocations()
    try {
        when (val result = initializeLocation.initializeAtStartup()) {
            is LocationInitResult.SavedLocation -> {
                Timber.tag(TAG).d("Saved location loaded as fallback: ${result.location.name}")
            }
            is LocationInitResult.PermissionNeeded -> {
                Timber.tag(TAG).d("No saved location")
            }
            else -> {
                Timber.tag(TAG).w("Unexpected init result on startup")
            }
        }

        // The returned boolean is used as the auto-fetch setting. False ends the check with
        // whatever initialization loaded.
        val autoFetchEnabled = locationRepository.refreshSkyQualities()
        Timber.tag(TAG).d("Auto-fetch location setting: $autoFetchEnabled")

        if (!autoFetchEnabled) {
            Timber.tag(TAG).d("Auto-fetch disabled - using saved location")
            return
        }

        // A failed permission check counts as no permission, so the user gets the permission
        // dialog instead of the whole check aborting.
        val hasPermission = try {
            currentLocation.hasPermission()
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error checking permission")
            false
        }

        if (hasPermission) {
            Timber.tag(TAG).d("Permission granted - fetching current location")
            // The fetch is launched, not awaited, so that coroutine controls the fetching dialog.
            // Exceptions escaping it go to exceptionHandler.
            viewModelScope.launch(exceptionHandler) {
                fetchCurrentLocationAfterPermissionBody()
            }
        } else {
            Timber.tag(TAG).d("No permission - showing permission dialog")
            _uiState.update { it.copy(showPermissionDialog = true) }
        }
    } catch (e: Exception) {
        Timber.tag(TAG).e(e, "Error checking location on startup")
    }
}
