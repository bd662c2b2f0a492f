/*
 * Progress flags for restoring the augmented settings to their defaults.
 */
package com.sollazo.feature.augmented.presentation.settings

data class AugmentedResetDefaultsUiState(
    val isResetting: Boolean = false,
    val resetComplete: Boolean = false,
)
