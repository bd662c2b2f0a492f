/*
 * Turns a legacy menu item click into a single navigation event on the view model's
 * eventMutableFlow. The event is chosen by the item's type and, for interactive items, by its
 * title. An exception while handling is logged and answered with a Fragment(0, 0) event instead.
 */
package com.sollazo.feature.menu.presentation

import com.sollazo.feature.menu.domain.model.MenuItem
import com.sollazo.feature.menu.domain.model.MenuItemType
import timber.log.Timber

internal suspend fun ObservatoryDashboardViewModel.handleLegacyMenuItemClickAction(menuItem: MenuItem) {
    try {
        when (menuItem.type) {
            is MenuItemType.CelestialObject -> {
                eventMutableFlow.emit(
                    NavigationEvent.CelestialObjectInfo(
                        null,
                        0,
                    ),
                )
            }
            is MenuItemType.Navigation -> {
                eventMutableFlow.emit(NavigationEvent.Fragment(0, 0))
            }
            is MenuItemType.DataDisplay -> {
                eventMutableFlow.emit(NavigationEvent.Fragment(0, 0))
            }
            is MenuItemType.Interactive -> {
                // Specific handling for interactive items, currently Live Mode
                if (menuItem.title.equals("Live Mode", ignoreCase = true)) {
                    // The title match ignores case, so "LIVE MODE" or "live mode" also opens live
                    // view.
                    eventMutableFlow.emit(NavigationEvent.LiveViewMode)
                } else {
                    // Default or other interactive items
                    eventMutableFlow.emit(NavigationEvent.Fragment(0, 0))
                }
            }
        }
        // This is logged only after the chosen event was emitted without throwing.
        Timber.tag(DASHBOARD_VIEWMODEL_TAG).d("Navigation event emitted for: ${menuItem.title}")
    } catch (e: Exception) {
        Timber.tag(DASHBOARD_VIEWMODEL_TAG).e(e, "Failed to handle menu item click")
        eventMutableFlow.emit(
            NavigationEvent.Fragment(0, 0),
        )
    }
}
