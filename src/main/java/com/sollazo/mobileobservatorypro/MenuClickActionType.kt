package com.sollazo.mobileobservatorypro

/**
 * How a dashboard tile's MenuClickAction is opened. Its ordinal is what the MenuItems table stores
 * in the MenuClickActionType column, so entries are only ever appended.
 */
enum class MenuClickActionType {
    ComposeDestination,
}
