package com.sollazo.feature.events.presentation

import com.sollazo.mobileobservatory.R

/**
 * Configuration for Events screen.
 */
data class EventsScreenConfig(
    val titleResId: Int = R.string.Events,
    val showDescriptionToggle: Boolean = true,
    val showSettingsMenu: Boolean = false,
    val showFilterInDropdown: Boolean = false,
    val showNotificationButton: Boolean = true,
    val detailOnlyMode: Boolean = false,
    val showFavoriteAndNotificationActions: Boolean = true,
    val emptyMessageResId: Int = R.string.NoEventsFound,
    val emptyHintResId: Int = R.string.TryAdjustingFilters
)
