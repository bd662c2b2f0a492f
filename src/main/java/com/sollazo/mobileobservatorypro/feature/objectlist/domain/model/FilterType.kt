package com.sollazo.mobileobservatorypro.feature.objectlist.domain.model

/**
 * Visibility filter of the object lists (the filter dialog's five options). Preferences store it
 * by its code 0..4 in this order.
 */
enum class FilterType {
    SHOW_ALL,
    /** Above the horizon at the list's time. */
    SHOW_ABOVE_HORIZON,
    /** Visible at some moment of the current day/night period. */
    SHOW_VISIBLE_CURRENT_PERIOD,
    /** Rises at all from the observer's latitude. */
    SHOW_VISIBLE_FROM_LATITUDE,
    /** Above the horizon with the Sun low enough for the object's brightness. */
    SHOW_NOW_VISIBLE,
}
