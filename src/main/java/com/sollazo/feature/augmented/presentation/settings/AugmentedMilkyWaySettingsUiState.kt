/*
 * Milky Way visibility and brightness as shown in settings; brightness defaults to 50.
 */
package com.sollazo.feature.augmented.presentation.settings

data class AugmentedMilkyWaySettingsUiState(
    val showMilkyWay: Boolean = true,
    val brightness: Int = 50,
)
