/*
 * Holds one prebuilt composable lambda that renders FilterSettingsDialog with fixed settings and
 * callbacks that do nothing. @JvmField exposes it as a plain static field on the object with no
 * getter, so every caller gets the same lambda instance.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import androidx.compose.runtime.Composable
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterSettings
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterType

// Shared composable content showing the filter dialog with sample settings.
object `ComposableSingletons$FilterSettingsDialogKt` {
    /**
     * Each toggle passed here is true, the altitude range runs from -2 to 6, the brightness floor
     * is 30, and two of the four available types are selected.
     */
    @JvmField
    val filterSettingsDialogSample: @Composable () -> Unit = {
        FilterSettingsDialog(
            settings = FilterSettings(
                isFilteringEnabled = true,
                filterType = FilterType.SHOW_ABOVE_HORIZON,
                isLimitPerGroupEnabled = true,
                minAltitude = -2.0f,
                maxAltitude = 6.0f,
                isMinBrightnessEnabled = true,
                minBrightness = 30.0f,
                isTypeFilteringEnabled = true,
                selectedTypes = setOf("Stars", "Deep Sky")
            ),
            availableTypes = listOf("Stars", "Deep Sky", "Comets", "Solar System"),
            onDismissRequest = {},
            onApply = {}
        )
    }
}
