/*
 * Supplies four composable lambdas, each built once and reused, that render sample navigation
 * drawer pieces from fixed data. Lambda #1 and Lambda #4 each build their own list of
 * MODrawerMenuItem entries. Lambda #1 feeds its list to previewDrawerContentSample inside a
 * fixed-width gradient column, while Lambda #4 feeds its list to MONavigationDrawer. Lambda #2 is
 * a standalone rotated arrow icon, and Lambda #3 is the text block that Lambda #4 uses as its
 * content slot. The menu lists are created inside the lambda bodies without remember, so they are
 * rebuilt on every composition of those lambdas.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.nightAwareNeutral

/**
 * Each property is a val set once when the object is first used, so every caller gets the same
 * lambda instance. Lambda #4 reads `lambda1152876517` only when it composes, and by then the whole
 * object is initialized, so the content slot is never null. In both menu lists a divider is an
 * ordinary entry with isDivider true and an empty label and route. Each divider still keeps its
 * own id (divider1 to divider4, div1 to div3), so ids stay distinct within a list. Lambda #4 opens
 * the drawer from the start through rememberDrawerState(DrawerValue.Open) and passes no-op
 * handlers for every click.
 */
internal object ComposableSingletonsMONavigationDrawerKt {

    // Lambda #1
    val `lambda-1328244394`: @Composable () -> Unit = {
        // Define sample menu items inline
        val menuItems = listOf(
            MODrawerMenuItem(
                uniqueKey = "sky_view",
                icon = Icons.Default.Info,
                title = "Sky View",
                route = "sky_view",
                subtitle = "3D interactive sky map",
                iconTint = MODrawerColors.menuColorOne
            ),
            MODrawerMenuItem(
                uniqueKey = "planisphere",
                icon = Icons.Default.Info,
                title = "Planisphere",
                route = "planisphere",
                subtitle = "Zenith view of the sky",
                iconTint = MODrawerColors.menuColorOne
            ),
            MODrawerMenuItem(
                uniqueKey = "cardboard",
                icon = Icons.Default.Info,
                title = "Cardboard",
                route = "cardboard",
                subtitle = "VR experiences",
                iconTint = MODrawerColors.menuColorOne,
                submenuItems = listOf(
                    MODrawerMenuItem(
                        uniqueKey = "cardboard_sky",
                        icon = Icons.Default.Info,
                        title = "Cardboard Sky View",
                        route = "cardboard_sky",
                        subtitle = "VR sky view",
                        iconTint = MODrawerColors.menuColorOne
                    ),
                    MODrawerMenuItem(
                        uniqueKey = "cardboard_solar",
                        icon = Icons.Default.Info,
                        title = "Cardboard Solar System",
                        route = "cardboard_solar",
                        subtitle = "VR solar system",
                        iconTint = MODrawerColors.menuColorOne
                    )
                )
            ),
            MODrawerMenuItem(uniqueKey = "divider1", icon = Icons.Default.Info, title = "", route = "", isDivider = true),
            MODrawerMenuItem(
                uniqueKey = "tonight",
                icon = Icons.Default.Info,
                title = "Tonight's Best",
                route = "tonight",
                subtitle = "Best objects tonight",
                iconTint = MODrawerColors.menuColorTwo
            ),
            MODrawerMenuItem(
                uniqueKey = "events",
                icon = Icons.Default.Info,
                title = "Events",
                route = "events",
                subtitle = "Astronomical events",
                iconTint = MODrawerColors.menuColorTwo
            ),
            MODrawerMenuItem(uniqueKey = "divider2", icon = Icons.Default.Info, title = "", route = "", isDivider = true),
            MODrawerMenuItem(
                uniqueKey = "favorites",
                icon = Icons.Default.Info,
                title = "Favorites",
                route = "favorites",
                subtitle = "Your favorite objects",
                iconTint = MODrawerColors.menuColorThree
            ),
            MODrawerMenuItem(uniqueKey = "divider3", icon = Icons.Default.Info, title = "", route = "", isDivider = true),
            MODrawerMenuItem(
                uniqueKey = "earth_map",
                icon = Icons.Default.Info,
                title = "Earth Map",
                route = "earth_map",
                subtitle = "Day/night terminator",
                iconTint = MODrawerColors.menuColorFour
            ),
            MODrawerMenuItem(uniqueKey = "divider4", icon = Icons.Default.Info, title = "", route = "", isDivider = true),
            MODrawerMenuItem(
                uniqueKey = "settings",
                icon = Icons.Default.Settings,
                title = "Settings",
                route = "settings",
                iconTint = MODrawerColors.menuDefaultColor
            ),
            MODrawerMenuItem(
                uniqueKey = "about",
                icon = Icons.Default.Info,
                title = "About",
                route = "about",
                iconTint = MODrawerColors.menuDefaultColor
            )
        )
        Column(
            modifier = Modifier
                .width(280.dp)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFF1E3A5F),
                            Color(0xFF213751)
                        )
                    )
                )
        ) {
            // The list holds 13 entries: nine items and four dividers, with cardboard carrying two
            // children. Each divider-separated group shares one accent color, running from
            // menuColorOne through menuColorFour, and settings and about use menuDefaultColor.
            // Settings and about leave description unset. The five empty lambdas are passed by
            // position, so which callback each one fills depends solely on
            // previewDrawerContentSample's parameter order, and every click here does nothing. The
            // surrounding Column fixes the width at 280 dp and paints a top-to-bottom gradient
            // between the two given colors behind this content.
            previewDrawerContentSample(
                menuItems,
                { },
                { },
                { },
                { },
                { },
            )
        }
    }

    // Lambda #2
    val `lambda-598727871`: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            // A 22 dp drop-down arrow is centered in a Box. Positive angles in Compose rotate
            // clockwise, so rotate(-90F) turns it a quarter turn counterclockwise and the downward
            // arrow points right. Size is applied before rotate, and rotation does not change
            // layout bounds, so the icon still occupies a 22 by 22 dp square. The tint comes from
            // nightAwareNeutral, given white at 0.9 alpha and true, and the resulting colour is
            // decided there. The content description gives screen readers a label for the arrow.
            Icon(
                imageVector = Icons.Default.ArrowDropDown,
                contentDescription = "Open drawer",
                modifier = Modifier.size(22.dp).rotate(-90F),
                tint = Color.White.copy(alpha = 0.9f).nightAwareNeutral(true)
            )
        }
    }

    // Lambda #3
    val `lambda1152876517`: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(16.dp)) {
            // This text sits in a Column padded 16 dp on all sides. It is the block Lambda #4
            // passes as MONavigationDrawer's content, so edits here change that sample's main area
            // too. Its style is read from MaterialTheme.typography.headlineMedium at composition, so it follows
            // whichever MaterialTheme wraps the call.
            Text(
                text = "Main Content",
                style = MaterialTheme.typography.headlineMedium,
            )
        }
    }

    // Lambda #4
    val `lambda-201029839`: @Composable () -> Unit = {
        // Define sample menu items inline
        val menuItems = listOf(
            MODrawerMenuItem(
                uniqueKey = "sky_view",
                icon = Icons.Default.Info,
                title = "Sky View",
                route = "sky_view",
                subtitle = "3D interactive sky map",
                iconTint = MODrawerColors.menuColorOne
            ),
            MODrawerMenuItem(
                uniqueKey = "cardboard",
                icon = Icons.Default.Info,
                title = "Cardboard",
                route = "cardboard",
                subtitle = "VR experiences",
                iconTint = MODrawerColors.menuColorOne,
                submenuItems = listOf(
                    MODrawerMenuItem(
                        uniqueKey = "cardboard_sky",
                        icon = Icons.Default.Info,
                        title = "Cardboard Sky View",
                        route = "cardboard_sky",
                        subtitle = "VR sky view",
                        iconTint = MODrawerColors.menuColorOne
                    )
                )
            ),
            MODrawerMenuItem(id = "div1", icon = Icons.Default.Info, title = "", route = "", isDivider = true),
            MODrawerMenuItem(
                uniqueKey = "events",
                icon = Icons.Default.Info,
                title = "Events",
                route = "events",
                subtitle = "Astronomical events",
                iconTint = MODrawerColors.menuColorTwo
            ),
            MODrawerMenuItem(id = "div2", icon = Icons.Default.Info, title = "", route = "", isDivider = true),
            MODrawerMenuItem(
                uniqueKey = "favorites",
                icon = Icons.Default.Info,
                title = "Favorites",
                route = "favorites",
                subtitle = "Your favorite objects",
                iconTint = MODrawerColors.menuColorThree
            ),
            MODrawerMenuItem(id = "div3", icon = Icons.Default.Info, title = "", route = "", isDivider = true),
            MODrawerMenuItem(
                uniqueKey = "settings",
                icon = Icons.Default.Settings,
                title = "Settings",
                route = "settings",
                iconTint = MODrawerColors.menuDefaultColor
            )
        )

        MONavigationDrawer(
            drawerState = rememberDrawerState(DrawerValue.Open),
            scope = rememberCoroutineScope(),
            menuItems = menuItems,
            onItemClick = {},
            appIconRes = 0,
            appName = "Mobile Observatory",
            location = "Freiburg im Breisgau",
            onLocationClick = {},
            onSettingsClick = {},
            onAboutClick = {},
            onHelpClick = {},
            appVersion = "4.0.0",
            buildNumber = "123",
            content = `lambda1152876517`,
        )
    }
}
