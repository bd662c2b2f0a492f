/*
 * Holds the single landscape visibility flag, off by default.
 */
package com.sollazo.feature.augmented.presentation.settings

data class AugmentedLandscapeSettingsUiState(val showLandscape: Boolean = false)
