/*
 * Holds the flags the reset panel reads to choose its view, all starting false.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

data class PlanisphereResetDefaultsUiState(
    val isResetting: Boolean = false,
    val resetComplete: Boolean = false,
    val showConfirmationDialog: Boolean = false
)
