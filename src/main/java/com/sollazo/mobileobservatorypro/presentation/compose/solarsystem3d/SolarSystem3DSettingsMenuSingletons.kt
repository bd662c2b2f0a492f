/*
 * Holds composable lambdas as top-level vals, each reused as one instance: two text labels read
 * from string resources and a settings menu built with fixed values.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.sollazo.mobileobservatory.R

internal val settingsTitle: @Composable () -> Unit = { Text(stringResource(R.string.Settings)) }

internal val centerSunLabel: @Composable () -> Unit = { Text(stringResource(R.string.CenterSun)) }

/**
 * The toggles are fixed, with labels and high-res textures on and center-sun and background stars
 * off, and every callback does nothing.
 */
internal val settingsMenu: @Composable () -> Unit = {
    SolarSystem3DSettingsMenu(
        isObjectMenuVisible = true,
        onCelestialObjectsClick = {},
        onVisualEffectsClick = {},
        onRestoreDefaultsClick = {},
        areLabelsEnabled = true,
        onAreLabelsEnabledChange = {},
        isCenterSunEnabled = false,
        onCenterSunChange = {},
        isHighResTexturesEnabled = true,
        onHighResTexturesChange = {},
        isBackgroundStarsEnabled = false,
        onBackgroundStarsChange = {}
    )
}
