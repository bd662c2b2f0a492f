/*
 * Collects sample content for the menu grid: two composables that render MenuGrid from hand-built
 * MenuItem lists, one in edit mode and one not. It also holds slot lambdas for a section header, a
 * delete icon, an add-tile cell, a premium badge and an addTileButton tile. Every callback passed
 * is empty, and the item lists are rebuilt each time these run, so nothing here keeps state
 * between compositions.
 */
package com.sollazo.feature.menu.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sollazo.feature.menu.domain.model.MenuItem
import com.sollazo.feature.menu.domain.model.MenuItemIconType
import com.sollazo.feature.menu.domain.model.MenuItemType
import com.sollazo.feature.menu.domain.model.MenuNavigationAction
import com.sollazo.mobileobservatory.R

@Composable
private fun MenuGridPreview() {
    // Two navigation items with distinct ids and order values 0 and 1, each pointing at its own
    // ComposeDestination route.
    val items = listOf(
        MenuItem(
            id = 1,
            title = "Sky View",
            description = "View the night sky",
            type = MenuItemType.Navigation,
            icon = MenuItemIconType.Resource("icon_mars"),
            action = MenuNavigationAction.ComposeDestination("sky_view"),
            order = 0
        ),
        MenuItem(
            id = 2,
            title = "Solar System",
            description = "Explore planets",
            type = MenuItemType.Navigation,
            icon = MenuItemIconType.Resource("photo_icon_solarsystem3d"),
            action = MenuNavigationAction.ComposeDestination("solar_system"),
            order = 1
        )
    )

    // onItemMove ignores both its arguments and items is a fixed list, so a drag in edit mode
    // leaves the order unchanged.
    MenuGrid(
        items = items,
        isEditMode = true,
        onItemClick = {},
        onItemMove = { _, _ -> }
    )
}

/**
 * Four items covering Navigation, CelestialObject and DataDisplay types, with Resource icons on
 * the first two and Dynamic icons on the last two. Order runs 0 to 3, matching list position, and
 * edit mode is off.
 */
@Suppress("UNUSED_PARAMETER")
private val menuGridLambda: @Composable () -> Unit = {
    val items = listOf(
        MenuItem(
            id = 1,
            title = "Sky View",
            description = "View the night sky",
            type = MenuItemType.Navigation,
            icon = MenuItemIconType.Resource("icon_mars"),
            action = MenuNavigationAction.ComposeDestination("sky_view"),
            order = 0
        ),
        MenuItem(
            id = 2,
            title = "Solar System",
            description = "Explore planets",
            type = MenuItemType.Navigation,
            icon = MenuItemIconType.Resource("photo_icon_solarsystem3d"),
            action = MenuNavigationAction.ComposeDestination("solar_system"),
            order = 1
        ),
        MenuItem(
            id = 3,
            title = "Mars",
            description = "Current position: RA 14h 32m",
            type = MenuItemType.CelestialObject("mars"),
            icon = MenuItemIconType.Dynamic("icon_mars", "mars"),
            action = MenuNavigationAction.ComposeDestination("celestial_object"),
            order = 2
        ),
        MenuItem(
            id = 4,
            title = "Moon Phase",
            description = "Waxing Crescent",
            type = MenuItemType.DataDisplay(),
            icon = MenuItemIconType.Dynamic("icon_mars", "moon"),
            action = MenuNavigationAction.ComposeDestination("moon"),
            order = 3
        )
    )

    MenuGrid(
        items = items,
        isEditMode = false,
        onItemClick = {},
        onItemMove = { _, _ -> }
    )
}

/**
 * The LazyGridItemScope receiver lets this run as a lazy grid item; padding is 8dp at the sides,
 * 12dp above and 4dp below.
 */
@Suppress("UNUSED_PARAMETER")
private val gridItemLambda: @Composable LazyGridItemScope.() -> Unit = {
    PremiumSectionHeader(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 4.dp)
    )
}

/**
 * 18dp delete icon tinted with the theme's error color.
 */
private val deleteTileLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Delete,
        contentDescription = stringResource(R.string.DeleteTile),
        modifier = Modifier.size(18.dp),
        tint = MaterialTheme.colorScheme.error
    )
}

/**
 * The ColumnScope receiver fits a column slot, and the Box fills the available height so the
 * centered column sits in the vertical middle of the cell.
 */
@Suppress("UNUSED_PARAMETER")
private val addNewTileLambda: @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // 40dp add icon with its own content description, separate from the visible label
            // below.
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = stringResource(R.string.AddNewTile),
                modifier = Modifier.size(40.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
            // Kotlin's uppercase() is locale-invariant, so the resource text is capitalized the
            // same way under any device locale.
            Text(
                text = stringResource(R.string.AddTile).uppercase(),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}

/**
 * Premium badge: a lock icon next to a bold label and a subtitle, spaced 10dp apart in the row and
 * 2dp apart in the column.
 */
@Suppress("UNUSED_PARAMETER")
private val premiumBadgeLambda: @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No content description, leaving the two texts beside it to describe the badge.
        Icon(
            imageVector = Icons.Filled.Lock,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Text(
                text = stringResource(R.string.premium_badge_label),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            // The subtitle uses onSurfaceVariant at 0.82 alpha, so it reads softer than the label
            // above.
            Text(
                text = stringResource(R.string.drawer_menu_premium_subtitle),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.82f)
            )
        }
    }
}

/**
 * addTileButton is called by position with a no-op click handler and a 120dp square modifier.
 */
private val gridTileLambda: @Composable () -> Unit = {
    addTileButton(
        {},
        Modifier.size(120.dp)
    )
}
