/*
 * Holds composable lambdas as top-level vals, so every reference reuses one instance: an empty
 * slot, a restore-defaults label, and two settings sheets that differ only in their starting
 * category.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.sollazo.mobileobservatory.R

internal val emptyContent: @Composable () -> Unit = {}

/**
 * The RowScope receiver limits this label to row-based slots, and its text takes the theme's
 * titleMedium style.
 */
internal val restoreDefaultsLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.RestoreDefaultSettings), style = MaterialTheme.typography.titleMedium)
}

internal val celestialObjectsSheet: @Composable () -> Unit = {
    SolarSystem3DSettingsBottomSheet(
        {},
        initialCategory = SolarSystem3DSettingsCategory.CELESTIAL_OBJECTS
    )
}

internal val visualEffectsSheet: @Composable () -> Unit = {
    SolarSystem3DSettingsBottomSheet(
        {},
        initialCategory = SolarSystem3DSettingsCategory.VISUAL_EFFECTS
    )
}
