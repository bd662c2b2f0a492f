package com.sollazo.feature.skyview.presentation

import androidx.compose.runtime.State
import com.sollazo.feature.skyview.SkyViewViewModel

/**
 * Opens the menu when requested and it is not already expanded.
 */
fun toggleMenuIfClosed(
    openMenu: Boolean,
    uiState: State<SkyViewUiState>,
    model: SkyViewViewModel
) {
    // Checking menuExpanded keeps toggleMenu from closing a menu that is already open.
    if (openMenu && !uiState.value.menuExpanded) {
        model.toggleMenu()
    }
}
