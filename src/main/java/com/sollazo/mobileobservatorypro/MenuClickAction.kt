package com.sollazo.mobileobservatorypro

/**
 * What a dashboard tile (MenuItemData) opens when tapped. Its ordinal is what the MenuItems table
 * stores in the MenuClickAction column, so entries are only ever appended.
 */
enum class MenuClickAction {
    Equipment,
}
