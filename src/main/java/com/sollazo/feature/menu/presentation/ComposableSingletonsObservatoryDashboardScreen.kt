/*
 * Holds composable lambdas as read-only properties of a singleton, so each property returns the
 * same lambda instance every time the dashboard screen reads it. Text labels read their strings
 * from resources. Icons come in two kinds: drawable resources drawn at 24dp with a spoken
 * description, or Material vectors tinted through nightAwareNeutral. The preview properties build
 * sample MenuItem values and pass them, with empty callbacks, to ShowMenuItemEditDialog,
 * ShowAddTileDialog or ObservatoryDashboardScreen.
 */
package com.sollazo.feature.menu.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.menu.domain.model.MenuItem
import com.sollazo.feature.menu.domain.model.MenuItemIconType
import com.sollazo.feature.menu.domain.model.MenuItemType
import com.sollazo.feature.menu.domain.model.MenuNavigationAction
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.core.resources.R as CoreR

/**
 * Shared composable content (labels, icons and previews) used by the observatory dashboard screen.
 */
object ComposableSingletonsObservatoryDashboardScreen {
    val searchText: @Composable () -> Unit = {
        Text(stringResource(R.string.Search))
    }

    /**
     * The content description reuses the string that favoritesText displays, so screen readers
     * announce the same label the user sees.
     */
    val favoritesIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(CoreR.drawable.icon_favorites),
            contentDescription = stringResource(R.string.FavoriteObjectListBottomNavigation),
            modifier = Modifier.size(24.dp)
        )
    }

    /**
     * The trailing unnamed 0 fills the seventh MenuItem parameter by position, which Kotlin allows
     * after named arguments only while their order matches the declaration. The two empty lambdas
     * make the dialog's callbacks do nothing in the preview.
     */
    val menuItemPreview: @Composable () -> Unit = {
        ShowMenuItemEditDialog(
            item = MenuItem(
                id = 1L,
                title = "Sky View",
                subtitle = "3D night sky view",
                type = MenuItemType.Interactive(),
                iconType = MenuItemIconType.Resource("icon_star"),
                action = MenuNavigationAction.ComposeDestination("sky_view"),
                0
            ),
            {},
            {}
        )
    }

    val addTileText: @Composable () -> Unit = {
        Text(stringResource(R.string.AddTile))
    }

    val settingsText: @Composable () -> Unit = {
        Text(stringResource(R.string.Settings))
    }

    val restoreDefaultsText: @Composable () -> Unit = {
        Text(stringResource(R.string.RestoreDefaults))
    }

    /**
     * The two sample items differ in type (Interactive and Navigation), action and final
     * positional value (0 and 1), so the preview shows both item types side by side.
     */
    val addTileDialogPreview: @Composable () -> Unit = {
        ShowAddTileDialog(
            actions = listOf(
                MenuItem(
                    id = 1L,
                    title = "Sky View",
                    subtitle = "3D night sky view",
                    type = MenuItemType.Interactive(),
                    iconType = MenuItemIconType.Resource("icon_star"),
                    action = MenuNavigationAction.ComposeDestination("sky_view"),
                    0
                ),
                MenuItem(
                    id = 2L,
                    title = "Events",
                    subtitle = "Astronomical events",
                    type = MenuItemType.Navigation,
                    iconType = MenuItemIconType.Resource("icon_star"),
                    action = MenuNavigationAction.ComposeDestination("events"),
                    1
                )
            ),
            {},
            {}
        )
    }

    val skyViewIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(CoreR.drawable.icon_sky_view),
            contentDescription = stringResource(R.string.SkyViewBottomNavigation),
            modifier = Modifier.size(24.dp)
        )
    }

    val settingsIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(CoreR.drawable.icon_settings),
            contentDescription = stringResource(R.string.Settings),
            modifier = Modifier.size(24.dp)
        )
    }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     * The tint is white at 90% alpha, passed with true through nightAwareNeutral. The restart,
     * star and add icons below repeat this same tint and null description.
     */
    val checkIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            tint = nightAwareNeutral(
                Color.White.copy(alpha = 0.9f), true
            )
        )
    }

    /**
     * Unlike the neighbouring vector icons, this one takes its tint straight from the theme's
     * onSurface colour, so it follows the active colour scheme. It also carries a literal
     * description rather than a string resource.
     */
    val moreOptionsIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = "More options",
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    val restartIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.RestartAlt,
            contentDescription = null,
            tint = nightAwareNeutral(
                Color.White.copy(alpha = 0.9f), true
            )
        )
    }

    val starIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Star,
            contentDescription = null,
            tint = nightAwareNeutral(
                Color.White.copy(alpha = 0.9f), true
            )
        )
    }

    val eventsText: @Composable () -> Unit = {
        Text(stringResource(R.string.Events))
    }

    val skyViewText: @Composable () -> Unit = {
        Text(stringResource(R.string.SkyViewBottomNavigation))
    }

    val addIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = null,
            tint = nightAwareNeutral(
                Color.White.copy(alpha = 0.9f), true
            )
        )
    }

    val eventsIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(CoreR.drawable.icon_events),
            contentDescription = stringResource(R.string.Events),
            modifier = Modifier.size(24.dp)
        )
    }

    val featuredObjectsToggleText: @Composable () -> Unit = {
        Text(stringResource(R.string.dashboard_featured_objects_toggle))
    }

    /**
     * rememberNavController creates a NavHostController and keeps it across recompositions, which
     * gives the previewed screen a controller of its own.
     */
    val dashboardPreview: @Composable () -> Unit = {
        ObservatoryDashboardScreen(
            navController = rememberNavController()
        )
    }

    val favoritesText: @Composable () -> Unit = {
        Text(stringResource(R.string.FavoriteObjectListBottomNavigation))
    }

    /**
     * Emits no UI at all; it can fill a slot that requires a composable when nothing should be
     * drawn there.
     */
    val emptyContent: @Composable () -> Unit = {
    }

    /**
     * Uses the same Search string as searchText for its content description, keeping the icon and
     * its label consistent.
     */
    val searchIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(CoreR.drawable.icon_search),
            contentDescription = stringResource(R.string.Search),
            modifier = Modifier.size(24.dp)
        )
    }
}
