package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.runtime.Composable

/**
 * Lambda extraction for the display settings dialog.
 */
internal object DisplaySettingsLambdas {
    /**
     * Emits no content, so callers receive an empty composable.
     */
    val displaySettingsLambda: @Composable () -> Unit = {
    }

}
