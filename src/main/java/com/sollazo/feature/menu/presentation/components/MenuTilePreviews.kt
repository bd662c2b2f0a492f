/*
 * Defines tile samples that each build one MenuItem and render it with MenuTile and an empty click
 * handler. They cover a Navigation item with a Resource icon, a CelestialObject item with a
 * Dynamic icon and an Interactive item, plus a small lock icon centered in a full-height Box.
 */
package com.sollazo.feature.menu.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.sollazo.feature.menu.domain.model.MenuItem
import com.sollazo.feature.menu.domain.model.MenuItemIconType
import com.sollazo.feature.menu.domain.model.MenuItemType
import com.sollazo.feature.menu.domain.model.MenuNavigationAction

@Suppress("UNUSED_PARAMETER")
private val skyViewTileLambda: @Composable () -> Unit = {
    val standardItem = MenuItem(
        id = 1,
        title = "Sky View",
        description = "View the night sky",
        type = MenuItemType.Navigation,
        icon = MenuItemIconType.Resource("photo_icon_skyview"),
        action = MenuNavigationAction.ComposeDestination("sky_view"),
        order = 0
    )
    MenuTile(item = standardItem, onClick = {})
}

/**
 * The CelestialObject type and the Dynamic icon both carry the string "mars", and the description
 * is a fixed string rather than a computed one.
 */
@Suppress("UNUSED_PARAMETER")
private val marsTileLambda: @Composable () -> Unit = {
    val celestialItem = MenuItem(
        id = 2,
        title = "Mars",
        description = "Alt: 45° Az: 180°",
        type = MenuItemType.CelestialObject("mars"),
        icon = MenuItemIconType.Dynamic("icon_mars", "mars"),
        action = MenuNavigationAction.ComposeDestination("celestial_object"),
        order = 1
    )
    MenuTile(item = celestialItem, onClick = {})
}

/**
 * Built with MenuItemType.Interactive() and a Resource icon. Across the three tiles, ids run 1 to
 * 3 and order values run 0 to 2.
 */
@Suppress("UNUSED_PARAMETER")
private val solarSystemTileLambda: @Composable () -> Unit = {
    val premiumItem = MenuItem(
        id = 3,
        title = "Solar System",
        description = "3D view",
        type = MenuItemType.Interactive(),
        icon = MenuItemIconType.Resource("photo_icon_solarsystem3d"),
        action = MenuNavigationAction.ComposeDestination("solar_system"),
        order = 2
    )
    MenuTile(item = premiumItem, onClick = {})
}

/**
 * The Box fills the available height and centers the icon vertically.
 */
@Suppress("UNUSED_PARAMETER")
private val premiumLockLambda: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
        // 10dp lock with a fixed color literal rather than a theme color, so it does not change
        // with the theme.
        Icon(
            imageVector = Icons.Filled.Lock,
            contentDescription = "Premium",
            modifier = Modifier.size(10.dp),
            tint = Color(0xFF1A1A1A)
        )
    }
}
