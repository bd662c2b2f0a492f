/*
 * Only the display category depends on flavorLocationFeaturesAvailable; every other category is
 * always available.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

internal val SettingsCategory.isAvailableInCurrentBuild: Boolean
    get() = when (this) {
        SettingsCategory.DISPLAY -> flavorLocationFeaturesAvailable
        else -> true
    }
