/*
 * Holds the three flags that decide what the reset panel shows.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

data class ResetDefaultsUiState(
    val isResetting: Boolean = false,
    val resetComplete: Boolean = false,
    val showConfirmationDialog: Boolean = false,
)
