package com.sollazo.mobileobservatorypro.feature.search.presentation.components

import androidx.compose.runtime.Composable
import kotlin.collections.emptyList

/**
 * Holds the Compose lambda bodies used by [SolarSystemRow].
 */
internal object ComposableSingletonsSolarSystemRow {
    /** Standalone body of the solar-system row preview function. */
    val solarSystemRowPreviewContent: @Composable() () -> Unit = { SolarSystemRow(objects = emptyList(), onClick = {}) }
}
