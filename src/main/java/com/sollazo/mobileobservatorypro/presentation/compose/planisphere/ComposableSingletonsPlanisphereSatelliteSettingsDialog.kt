package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.compose.runtime.Composable

/**
 * Composable lambdas used by the satellite settings dialog.
 */
object ComposableSingletonsPlanisphereSatelliteSettingsDialog {

    @JvmField
    val satelliteSettingsDialog: @Composable (() -> Unit) =
        @Composable {
            // The empty lambda makes the dialog's first callback do nothing.
            PlanisphereSatelliteSettingsDialog({})
        }
}
