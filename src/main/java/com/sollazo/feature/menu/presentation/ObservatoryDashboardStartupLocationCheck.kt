package com.sollazo.feature.menu.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

/**
 * Side effect that checks location on startup if permission is granted but location is missing.
 */
@Composable
internal fun LaunchedEffectStartupLocationCheck(
    hasLocationPermission: Boolean,
    isLocationServicesEnabled: Boolean,
    isLocationEnabled: Boolean,
    startupLocationCheckPerformed: MutableState<Boolean>,
    viewModel: ObservatoryDashboardViewModel,
) {
    // Keyed on the three flags, so the check reruns whenever any of them changes, while the shared
    // flag still limits it to a single request.
    LaunchedEffect(
        hasLocationPermission,
        isLocationServicesEnabled,
        isLocationEnabled,
    ) {
        startupLocationCheck(
            permissionGranted = hasLocationPermission,
            locationServicesEnabled = isLocationServicesEnabled,
            locationKnown = isLocationEnabled,
            startupChecked = startupLocationCheckPerformed,
            viewModel = viewModel,
        )
    }
}

/**
 * Runs the startup location check once when permission is granted and location is missing.
 */
private fun startupLocationCheck(
    permissionGranted: Boolean,
    locationServicesEnabled: Boolean,
    locationKnown: Boolean,
    startupChecked: MutableState<Boolean>,
    viewModel: ObservatoryDashboardViewModel,
) {
    // Nothing to do without permission, with location services off, or when a location is already
    // known.
    if (!permissionGranted || !locationServicesEnabled || locationKnown) return
    if (startupChecked.value) return

    // The flag is set before the request, so a later rerun of the effect cannot issue a second
    // request.
    startupChecked.value = true
    viewModel.checkLocationOnStartup()
}
