package com.sollazo.mobileobservatorypro.navigation

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import com.sollazo.feature.skyview.SkyViewViewModel
import com.sollazo.feature.skyview.presentation.SkyViewUiState
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import timber.log.Timber

/**
 * Suspend function that enables live mode when a navigation argument asks for it
 * and live mode is not already on.
 */
suspend fun autoEnableLiveModeFromArgs(
    autoEnableLive: Boolean,
    positionManager: JDPositionManager,
    context: Context,
    skyViewViewModel: SkyViewViewModel,
    uiState: State<SkyViewUiState>
) {
    // Does nothing when live mode is already on, so a repeated call with the same argument cannot
    // toggle live mode back off.
    if (autoEnableLive && !uiState.value.isLiveMode) {
        Timber.tag("ComposeNavigationActivity").d("Auto-enabling live mode from navigation argument")
        val actualPosition = positionManager.getJDPosition()
        // Position is held in radians and converted to degrees here, e.g. 0.5236 rad gives about
        // 30.0°.
        val latitude = actualPosition.latitudeRad * (180.0 / Math.PI)
        val longitude = actualPosition.longitudeRad * (180.0 / Math.PI)
        val activity = context as? Activity
        // Falls back to rotation 0 when the context is not an Activity
        @Suppress("DEPRECATION")
        val deviceOrientation = activity?.windowManager?.defaultDisplay?.rotation ?: 0
        skyViewViewModel.toggleLiveMode(deviceOrientation, latitude, longitude)
    }
}
