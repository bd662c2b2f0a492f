/*
 * Builds three MenuItem samples and shows each in a different menu item composable:
 * StandardMenuItem, PhotoMenuItem in edit mode, and CelestialObjectMenuItem with visibility
 * strings. Every item uses MenuNavigationAction.None and order 0, and all three share id 1.
 */
package com.sollazo.feature.menu.presentation.components

import androidx.compose.runtime.Composable
import com.sollazo.feature.menu.domain.model.MenuItem
import com.sollazo.feature.menu.domain.model.MenuItemIconType
import com.sollazo.feature.menu.domain.model.MenuItemType
import com.sollazo.feature.menu.domain.model.MenuNavigationAction

private val standardMenuItemLambda: @Composable () -> Unit = {
    val standardItem = MenuItem(
        id = 1,
        title = "Sky View",
        description = "Interactive night sky",
        type = MenuItemType.Navigation,
        icon = MenuItemIconType.Resource("photo_icon_skyview"),
        action = MenuNavigationAction.None,
        order = 0
    )

    StandardMenuItem(
        item = standardItem
    )
}

/**
 * Only this call passes isEditMode, and it sets it to true.
 */
private val photoMenuItemLambda: @Composable () -> Unit = {
    val photoItem = MenuItem(
        id = 1,
        title = "Solar System",
        description = "3D Solar System",
        type = MenuItemType.Navigation,
        icon = MenuItemIconType.Resource("photo_icon_solarsystem3d"),
        action = MenuNavigationAction.None,
        order = 0
    )

    PhotoMenuItem(
        item = photoItem,
        isEditMode = true
    )
}

/**
 * The CelestialObject type carries the string "moon". The first visibility, transit, altitude and
 * direction text is passed to the composable separately rather than stored on the item.
 */
private val celestialObjectMenuItemLambda: @Composable () -> Unit = {
    val celestialItem = MenuItem(
        id = 1,
        title = "Moon",
        description = "Lunar phases",
        type = MenuItemType.CelestialObject("moon"),
        icon = MenuItemIconType.Resource("icon_moon"),
        action = MenuNavigationAction.None,
        order = 0
    )

    CelestialObjectMenuItem(
        item = celestialItem,
        firstVisibilityTime = "06:30",
        transitTime = "18:45",
        bestVisibilityAltitude = "45°",
        bestVisibilityDirection = "NE"
    )
}
