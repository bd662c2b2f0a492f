/*
 * Wraps a single current-location request in dialog state: the fetching dialog is raised first,
 * and every outcome lowers it. Only a FetchedLocation result counts as success and stores a
 * localized success string in userLocation. FetchFailed, any other result and any exception all
 * set the same failed-dialog state.
 */
package com.sollazo.feature.menu.presentation

import com.sollazo.feature.location.domain.usecase.LocationInitResult
import com.sollazo.mobileobservatory.R
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Fetches the current location.
 *
 * - Shows the fetching dialog while the location is requested
 * - If successful: hides the fetching dialog and shows a success message
 * - If failed: hides the fetching dialog and shows the fetch-failed dialog
 */
internal suspend fun ObservatoryDashboardViewModel.fetchCurrentLocationAfterPermissionBody() {
    try {
        Timber.tag(TAG).d("Fetching current location...")
        // Set before the request so the dialog shows for the whole suspension. Each branch below
        // must clear it, or the dialog would stay up.
        _uiState.update { it.copy(showFetchingDialog = true) }

        when (val result = initializeLocation.fetchCurrentLocation()) {
            is LocationInitResult.FetchedLocation -> {
                Timber.tag(TAG).d("Location fetched successfully: ${result.location.name}")
                // userLocation gets a fixed success message from resources, not the fetched
                // location's name, which is only logged.
                _uiState.update {
                    it.copy(
                        showFetchingDialog = false,
                        userLocation = appContext.getString(R.string.LocationFetchedSuccessfully)
                    )
                }
            }
            is LocationInitResult.FetchFailed -> {
                Timber.tag(TAG).w("Location fetch failed - showing failed dialog")
                _uiState.update {
                    it.copy(
                        showFetchFailedDialog = true,
                        showFetchingDialog = false
                    )
                }
            }
            else -> {
                Timber.tag(TAG).w("Unexpected fetch result")
                _uiState.update {
                    it.copy(
                        showFetchFailedDialog = true,
                        showFetchingDialog = false
                    )
                }
            }
        }
    } catch (e: Exception) {
        Timber.tag(TAG).e(e, "Error fetching location")
        // This is the same state as a FetchFailed result, so the UI cannot tell a thrown error
        // from a reported failure.
        _uiState.update {
            it.copy(
                showFetchFailedDialog = true,
                showFetchingDialog = false
            )
        }
    }
}
