/*
 * Stores a composable that shows ConstellationSettingsDialog with an empty callback.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.runtime.Composable

internal object ConstellationSettingsLambdas {
    val constellationSettingsLambda: @Composable () -> Unit = {
        ConstellationSettingsDialog({})
    }

}
