package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.runtime.Composable

/**
 * Lambda extractions for the artificial satellites settings dialog.
 */
internal object ArtificialSatellitesSettingsLambdas {
    /**
     * Emits no content, so callers receive an empty composable.
     */
    val artificialSatellitesSettingsLambda: @Composable () -> Unit = {
    }

}
