package com.sollazo.feature.menu.presentation

import com.sollazo.feature.menu.domain.model.MenuItem

/**
 * One-shot events of the dashboard view model (its events flow).
 */
sealed class MenuEvent {
    // A tile was clicked outside edit mode.
    data class OpenMenuItem(val item: MenuItem) : MenuEvent()
}
