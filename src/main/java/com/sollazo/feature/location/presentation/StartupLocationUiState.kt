/*
 * Holds the startup screen flags for the two dialogs and for an ongoing location fetch.
 */
package com.sollazo.feature.location.presentation

data class StartupLocationUiState(
    val showLocationPermissionDialog: Boolean = false,
    val showLocationFetchFailedDialog: Boolean = false,
    val isLocationFetching: Boolean = false,
)
