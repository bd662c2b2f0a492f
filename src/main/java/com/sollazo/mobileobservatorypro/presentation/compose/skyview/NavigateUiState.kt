/*
 * Screen state: whether a default is stored, its values, and a snackbar flag.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

data class NavigateUiState(
    val hasDefaultView: Boolean = false,
    val defaultViewState: DefaultViewState = DefaultViewState(),
    val showSavedSnackbar: Boolean = false,
)
