/*
 * Wraps screen content in a Material 3 navigation drawer of one of three kinds (modal, dismissible
 * or permanent), chosen by MONavigationDrawerMode. MONavigationDrawer takes the drawer width and a
 * compact flag from the mode and the window width class, and builds the click handlers. It hands
 * one content lambda to whichever drawer sheet is used; that lambda paints a gradient through
 * DrawerGradientContent and lays out the header, a scrolling menu and a version footer through
 * MONavigationDrawerContent. A menu tap passes the item's route, or its title, to
 * onDestinationSelected, and the modal drawer then closes itself. The red filter state from
 * LocalRedFilterState swaps in RedNightPalette colors, and logo and icon resource ids are checked
 * before painting so a missing drawable is skipped or replaced.
 */
package com.sollazo.designsystem.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.NotificationsNone
import androidx.compose.material.icons.filled.RemoveRedEye
import androidx.compose.material3.DismissibleDrawerSheet
import androidx.compose.material3.DismissibleNavigationDrawer
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.PermanentDrawerSheet
import androidx.compose.material3.PermanentNavigationDrawer
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.MOTextSizes
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.RedNightPalette
import com.sollazo.designsystem.theme.nightAwareNeutral
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

private const val defaultFlags = 0

/** Default drawer gradient colors */
private val drawerGradientStart = MOColors.brandPrimary
/**
 * drawerGradientEnd is read only by the full-size unfiltered gradient. drawerGradientStart is also
 * reused for the reveal handle and the sheet container color.
 */
private val drawerGradientEnd = MOColors.brandSecondary

/**
 * Paints a vertical gradient behind the drawer content and draws a 1 dp line down its trailing
 * edge. The gradient pair depends on two flags. With the red filter on, compact gives
 * paletteColor11 to paletteColor15 and full size gives paletteColor10 to paletteColor03. With it
 * off, compact gives brandDark to brandLight and full size gives the two drawerGradient colors.
 */
@Composable
private fun DrawerGradientContent(
    compact: Boolean,
    content: @Composable () -> Unit
) {
    val isRedFilterActive = LocalRedFilterState.current.enabled
    val gradientColors = if (isRedFilterActive) {
        if (compact) {
            listOf(
                RedNightPalette.paletteColor11,
                RedNightPalette.paletteColor15
            )
        } else {
            listOf(
                RedNightPalette.paletteColor10,
                RedNightPalette.paletteColor03
            )
        }
    } else {
        if (compact) {
            listOf(
                MOColors.brandDark,
                MOColors.brandLight
            )
        } else {
            listOf(
                drawerGradientStart,
                drawerGradientEnd
            )
        }
    }

    // The separator Box comes after the content Column, so it is drawn on top of the content at
    // the right edge rather than pushed below it.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .background(brush = Brush.verticalGradient(colors = gradientColors))
    ) {
        Column(modifier = Modifier.fillMaxHeight()) {
            content()
        }
        // Thin separator line along the drawer's trailing edge
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .fillMaxHeight()
                .width(1.dp)
                .background(
                    color = Color.White.copy(alpha = if (compact) 0.1f else 0.08f).nightAwareNeutral(true),
                    shape = RectangleShape
                )
        )
    }
}

/**
 * A 26 by 72 dp tab, rounded only on its right corners, that the dismissible drawer shows at the
 * left edge while closed. The Surface has an empty body, so the whole tab is the click target. Its
 * color follows the red filter, or the drawer's gradient start at 95 percent alpha.
 */
@Composable
private fun DrawerRevealHandle(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val isRedFilterActive = LocalRedFilterState.current.enabled
    val handleColor = if (isRedFilterActive) {
        RedNightPalette.paletteColor09.copy(alpha = 0.96f)
    } else {
        drawerGradientStart.copy(alpha = 0.95f)
    }
    Surface(
        onClick = onClick,
        modifier = modifier
            .width(26.dp)
            .height(72.dp),
        shape = RoundedCornerShape(topEnd = 12.dp, bottomEnd = 12.dp),
        color = handleColor,
        shadowElevation = 2.dp
    ) { }
}

/**
 * Expandable menu section with toggle arrow.
 * Displays parent item with dropdown arrow and nested child items.
 *
 * @param item MODrawerMenuItem with children populated
 * @param onChildClick Click callback for child items
 */
@Composable
private fun MODrawerExpandableSection(
    item: MODrawerMenuItem,
    onClick: () -> Unit,
    onChildClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    compact: Boolean = false
) {
    // Null when the item has no iconTint. Vector icons then fall back to white, while drawable
    // icons get Color.Unspecified so they keep their own colors.
    val itemTint = item.iconTint?.let { it.nightAwareNeutral(true) }
    // Only shown when an item is selected, and the same red-filter-or-white rule is used by
    // MODrawerNavigationItem.
    val selectedContainerColor = if (LocalRedFilterState.current.enabled) {
        RedNightPalette.paletteColor08.copy(alpha = 0.72f)
    } else {
        Color.White.copy(alpha = 0.15f)
    }

    // Expansion lives only in this composition slot. Each section starts collapsed when it enters
    // composition, and plain remember does not keep the value across configuration changes.
    var isExpanded by remember { mutableStateOf(false) }
    // At -90 degrees the downward arrow points right (collapsed). At 0 it points down (expanded).
    // The change is animated rather than snapped.
    val rotationAngle by animateFloatAsState(
        targetValue = if (isExpanded) 0f else -90f,
        label = "arrow rotation"
    )

    Column(modifier = modifier) {
        // Tapping the parent row only flips isExpanded. The parent itself never reports a route;
        // only its children do.
        NavigationDrawerItem(
            label = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weighted column takes the leftover width, which pushes the lock and
                    // arrow icons to the row's end.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = item.title,
                            color = Color.White.nightAwareNeutral(true),
                            style = MaterialTheme.typography.bodyLarge.copy(
                                fontSize = if (compact) 15.sp else MOTextSizes.textSize16,
                                fontWeight = FontWeight.Medium
                            )
                        )
                        // Subtitles are dropped in compact layout to fit the 44 dp row height.
                        if (!compact && item.subtitle != null) {
                            Text(
                                text = item.subtitle,
                                color = Color.White.copy(alpha = 0.5f).nightAwareNeutral(true),
                                style = MaterialTheme.typography.bodySmall.copy(
                                    fontSize = MOTextSizes.textSize11
                                )
                            )
                        }
                    }
                    // The lock only marks premium items. The click still goes through, because the
                    // row's onClick does not check isPremium.
                    if (item.isPremium) {
                        Icon(
                            imageVector = Icons.Filled.Lock,
                            contentDescription = "Premium feature",
                            modifier = Modifier.size(if (compact) 14.dp else 16.dp),
                            tint = Color(0xFFFFD700).nightAwareNeutral(true)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                    Icon(
                        imageVector = Icons.Filled.ArrowDropDown,
                        contentDescription = if (isExpanded) "Collapse" else "Expand",
                        modifier = Modifier
                            .size(if (compact) 22.dp else 24.dp)
                            .rotate(rotationAngle),
                        tint = Color.White.copy(alpha = 0.5f).nightAwareNeutral(true)
                    )
                }
            },
            selected = false,
            onClick = { isExpanded = !isExpanded },
            modifier = Modifier
                .padding(horizontal = if (compact) 6.dp else 8.dp)
                .height(if (compact) 44.dp else 48.dp),
            icon = {
                if (item.icon != null) {
                    // A vector icon takes precedence over iconResId. When both are null, the slot
                    // stays empty.
                    Icon(
                        imageVector = item.icon,
                        contentDescription = item.title,
                        modifier = Modifier.size(if (compact) 22.dp else 24.dp),
                        tint = itemTint ?: Color.White.nightAwareNeutral(true)
                    )
                } else if (item.iconResId != null) {
                    SafeDrawableIcon(
                        resId = item.iconResId,
                        description = item.title,
                        tint = itemTint ?: Color.Unspecified,
                        modifier = Modifier.size(if (compact) 22.dp else 24.dp)
                    )
                }
            },
            shape = RoundedCornerShape(8.dp),
            colors = NavigationDrawerItemDefaults.colors(
                selectedContainerColor = selectedContainerColor,
                unselectedContainerColor = Color.Transparent,
                selectedIconColor = itemTint ?: Color.White.nightAwareNeutral(true),
                unselectedIconColor = itemTint ?: Color.White.nightAwareNeutral(true),
                selectedTextColor = Color.White.nightAwareNeutral(true),
                unselectedTextColor = Color.White.nightAwareNeutral(true)
            )
        )

        if (isExpanded) {
            // Children are composed only while the section is expanded. Each one reports its
            // route to onChildClick, or child.title when it has no route.
            item.submenuItems?.forEach { child ->
                MODrawerNavigationItem(
                    item = child,
                    onClick = { onChildClick(child.route ?: child.title) },
                    isNested = true,
                    compact = compact
                )
            }
        }
    }
}

/**
 * Lays out the drawer's top row: an optional logo, then a column holding a row of action icons and
 * the subtitle. Each action icon appears only when its callback is non-null. onSettingsClick and
 * onFeedbackClick are not drawn as icons here; they only choose the height of the gap below the
 * icon row.
 */
@Composable
private fun MODrawerHeader(
    logoResId: Int,
    title: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
    onToggleRedFilter: (() -> Unit)? = null,
    onHelpClick: (() -> Unit)? = null,
    notificationsEnabled: Boolean = false,
    onNotificationsClick: (() -> Unit)? = null,
    onSettingsClick: (() -> Unit)? = null,
    onFeedbackClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
    compact: Boolean
) {
    val isRedFilterActive = LocalRedFilterState.current.enabled
    val context = LocalContext.current

    // Check if logo resource actually exists before using it
    val hasLogo = remember(logoResId) {
        // A zero id means no logo and is skipped without touching resources.
        if (logoResId != 0) {
            try {
                // getDrawable throws for an id that does not resolve, so the catch below is the
                // usual failure path. A null return is logged separately at debug level.
                if (context.getDrawable(logoResId) != null) {
                    true
                } else {
                    Timber.tag("MONavigationDrawer").d(
                        "Logo resource not found (ID: $logoResId). Skipping logo display."
                    )
                    false
                }
            } catch (e: Exception) {
                Timber.tag("MONavigationDrawer").e(
                    e,
                    "Failed to load logo resource (ID: $logoResId). Skipping logo display."
                )
                false
            }
        } else {
            false
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = if (compact) 12.dp else 16.dp,
                top = if (compact) 6.dp else 8.dp,
                end = if (compact) 12.dp else 16.dp,
                bottom = if (compact) 6.dp else 8.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // painterResource is reached only after the probe succeeded, so an unresolvable id never
        // gets this far.
        if (hasLogo) {
            Image(
                painterResource(logoResId),
                contentDescription = "App Logo",
                modifier = Modifier.size(if (compact) 44.dp else 60.dp),
                colorFilter = if (isRedFilterActive) {
                    // SrcIn keeps the logo's shape but replaces all its colors with one, giving a
                    // single-tone silhouette under the red filter.
                    ColorFilter.tint(Color.White.nightAwareNeutral(true), BlendMode.SrcIn)
                } else {
                    null
                }
            )
            Spacer(modifier = Modifier.width(if (compact) 10.dp else 12.dp))
        }

        Column(
            modifier = Modifier.weight(1f)
        ) {
            // A gap is placed before an icon only when some icon before it is shown. For example,
            // with help and notifications but no red-filter toggle, help gets no leading gap and
            // notifications gets one.
            val iconSpacing = if (compact) 10.dp else 12.dp
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (onToggleRedFilter != null) {
                    Icon(
                        imageVector = Icons.Filled.RemoveRedEye,
                        contentDescription = if (isRedFilterActive) "Night Mode (Active)" else "Night Mode",
                        modifier = Modifier
                            .size(if (compact) 18.dp else 20.dp)
                            .clickable(onClick = onToggleRedFilter),
                        tint = Color(0xFFFF6B6B).nightAwareNeutral(true)
                    )
                }

                if (onHelpClick != null) {
                    if (onToggleRedFilter != null) Spacer(modifier = Modifier.width(iconSpacing))
                    Icon(
                        imageVector = Icons.AutoMirrored.Outlined.HelpOutline,
                        contentDescription = "Help Center",
                        modifier = Modifier
                            .size(if (compact) 18.dp else 20.dp)
                            .clickable(onClick = onHelpClick),
                        tint = Color.White.copy(alpha = 0.72f).nightAwareNeutral(true)
                    )
                }

                if (onNotificationsClick != null) {
                    if (onToggleRedFilter != null || onHelpClick != null) Spacer(modifier = Modifier.width(iconSpacing))
                    Icon(
                        imageVector = if (notificationsEnabled) {
                            Icons.Filled.NotificationsActive
                        } else {
                            Icons.Filled.NotificationsNone
                        },
                        contentDescription = if (notificationsEnabled) {
                            "Notifications enabled"
                        } else {
                            "Notifications disabled"
                        },
                        modifier = Modifier
                            .size(if (compact) 18.dp else 20.dp)
                            .clickable(onClick = onNotificationsClick),
                        tint = if (notificationsEnabled) {
                            Color(0xFFFFD54F).nightAwareNeutral(true)
                        } else {
                            Color.White.copy(alpha = 0.6f).nightAwareNeutral(true)
                        }
                    )
                }

                // The weighted spacer pushes the close icon to the far end even when no other
                // icons are shown.
                Spacer(modifier = Modifier.weight(1f))

                if (onCloseClick != null) {
                    // ArrowDropDown rotated 90 degrees clockwise points left, so it reads as a
                    // collapse-to-the-side control. It appears only when MONavigationDrawer passes
                    // a close action.
                    Icon(
                        imageVector = Icons.Filled.ArrowDropDown,
                        contentDescription = "Close drawer",
                        modifier = Modifier
                            .size(if (compact) 22.dp else 24.dp)
                            .rotate(90f)
                            .clickable(onClick = onCloseClick),
                        tint = Color.White.copy(alpha = 0.82f).nightAwareNeutral(true)
                    )
                }
            }
            // The gap is 8 or 12 dp when settings or feedback callbacks exist, otherwise 6 or 8
            // dp, with the smaller values for compact.
            if (onSettingsClick == null && onFeedbackClick == null) {
                Spacer(modifier = Modifier.height(if (compact) 6.dp else 8.dp))
            } else {
                Spacer(modifier = Modifier.height(if (compact) 8.dp else 12.dp))
            }
            // Null, empty and whitespace-only subtitles all skip the Text, so no blank line is
            // reserved.
            if (!subtitle.isNullOrBlank()) {
                Text(
                    text = subtitle,
                    color = Color.White.copy(alpha = 0.85f).nightAwareNeutral(true),
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontSize = if (compact) 15.sp else 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        }
    }
}

/**
 * Individual menu item in the drawer navigation section.
 * Supports both Material icons and custom drawable icon resources.
 */
@Composable
private fun MODrawerNavigationItem(
    item: MODrawerMenuItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isNested: Boolean = false,
    compact: Boolean = false
) {
    // Same tint fallback as in MODrawerExpandableSection: white for vector icons,
    // Color.Unspecified for drawables.
    val itemTint = item.iconTint?.let { it.nightAwareNeutral(true) }
    val selectedContainerColor = if (LocalRedFilterState.current.enabled) {
        RedNightPalette.paletteColor08.copy(alpha = 0.72f)
    } else {
        Color.White.copy(alpha = 0.15f)
    }
    // Nesting adds indentation on top of the compact choice. A nested item gets 18 dp in compact
    // and 24 dp otherwise; a top-level item gets 6 dp or 8 dp. The end padding ignores nesting.
    val startPadding = when {
        compact && isNested -> 18.dp
        isNested -> 24.dp
        compact -> 6.dp
        else -> 8.dp
    }

    // Rows are always drawn unselected, so they use the transparent unselected container.
    NavigationDrawerItem(
        label = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = item.title,
                        color = Color.White.nightAwareNeutral(true),
                        style = MaterialTheme.typography.bodyLarge.copy(
                            fontSize = if (compact) 15.sp else MOTextSizes.textSize16,
                            fontWeight = FontWeight.Medium
                        )
                    )
                    if (!compact && item.subtitle != null) {
                        Text(
                            text = item.subtitle,
                            color = Color.White.copy(alpha = 0.5f).nightAwareNeutral(true),
                            style = MaterialTheme.typography.bodySmall.copy(
                                fontSize = MOTextSizes.textSize11
                            )
                        )
                    }
                }
                // Unlike the expandable section, no spacer follows the lock, because there is no
                // trailing arrow here.
                if (item.isPremium) {
                    Icon(
                        imageVector = Icons.Filled.Lock,
                        contentDescription = "Premium feature",
                        modifier = Modifier.size(if (compact) 14.dp else 16.dp),
                        tint = Color(0xFFFFD700).nightAwareNeutral(true)
                    )
                }
            }
        },
        selected = false,
        onClick = onClick,
        modifier = modifier
            .padding(start = startPadding, end = if (compact) 6.dp else 8.dp)
            .height(if (compact) 44.dp else 48.dp),
        icon = {
            MOBadge(
                count = item.badgeCount,
                containerColor = MaterialTheme.colorScheme.error,
                contentColor = Color.White.nightAwareNeutral(true)
            ) {
                // The icon choice runs inside MOBadge's content slot, with item.badgeCount passed
                // as the count. When neither icon field is set, MOBadge gets empty content.
                if (item.icon != null) {
                    Icon(
                        imageVector = item.icon,
                        contentDescription = item.title,
                        modifier = Modifier.size(if (compact) 22.dp else 24.dp),
                        tint = itemTint ?: Color.White.nightAwareNeutral(true)
                    )
                } else if (item.iconResId != null) {
                    SafeDrawableIcon(
                        resId = item.iconResId,
                        description = item.title,
                        tint = itemTint ?: Color.Unspecified,
                        modifier = Modifier.size(if (compact) 22.dp else 24.dp)
                    )
                }
            }
        },
        shape = RoundedCornerShape(8.dp),
        colors = NavigationDrawerItemDefaults.colors(
            selectedContainerColor = selectedContainerColor,
            unselectedContainerColor = Color.Transparent,
            selectedIconColor = itemTint ?: Color.White.nightAwareNeutral(true),
            unselectedIconColor = itemTint ?: Color.White.nightAwareNeutral(true),
            selectedTextColor = Color.White.nightAwareNeutral(true),
            unselectedTextColor = Color.White.nightAwareNeutral(true)
        )
    )
}

/**
 * Public entry point. It owns the mode switch, and the caller supplies the DrawerState and the
 * CoroutineScope used for opening and closing. The state drives open and close in modal and
 * dismissible modes. The permanent branch never reads it, but the click handlers still capture it.
 */
@Composable
fun MONavigationDrawer(
    state: DrawerState,
    scope: CoroutineScope,
    list: List<MODrawerMenuItem>,
    onDestinationSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    logoResId: Int = 0,
    title: String = "Mobile Observatory",
    subtitle: String? = null,
    onToggleRedFilter: (() -> Unit)? = null,
    onHelpClick: (() -> Unit)? = null,
    notificationsEnabled: Boolean = false,
    onNotificationsClick: (() -> Unit)? = null,
    onSettingsClick: (() -> Unit)? = null,
    onFeedbackClick: (() -> Unit)? = null,
    version: String? = null,
    build: String? = null,
    gesturesEnabled: Boolean = true,
    mode: MONavigationDrawerMode = MONavigationDrawerMode.Modal,
    onCloseClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    val adaptiveInfo = LocalMOAdaptiveInfo.current
    val isRedFilterActive = LocalRedFilterState.current.enabled

    // Side drawers on expanded windows use the compact layout
    val compact = mode != MONavigationDrawerMode.Modal &&
        adaptiveInfo.windowWidthClass == MOWindowWidthClass.Expanded

    // A modal drawer is always 280 dp. Side drawers narrow as the window widens: 280 dp for
    // Compact, 256 dp for Medium and 232 dp for Expanded. For example, a permanent drawer on an
    // Expanded window is 232 dp and uses the compact layout.
    val drawerWidth = remember(mode, adaptiveInfo.windowWidthClass) {
        if (mode == MONavigationDrawerMode.Modal) {
            280.dp
        } else {
            when (adaptiveInfo.windowWidthClass) {
                MOWindowWidthClass.Compact -> 280.dp
                MOWindowWidthClass.Medium -> 256.dp
                MOWindowWidthClass.Expanded -> 232.dp
            }
        }
    }

    // Remembered on its inputs, so the lambda handed to every row keeps the same identity between
    // recompositions. The route is delivered first; only a modal drawer then launches close(), and
    // the other modes stay open after a pick.
    val onItemClick: (String) -> Unit = remember(mode, onDestinationSelected, scope, state) {
        { route ->
            onDestinationSelected(route)
            if (mode == MONavigationDrawerMode.Modal) {
                scope.launch { state.close() }
            }
        }
    }

    // Only dismissible and permanent drawers show a close button
    val closeAction: (() -> Unit)? = remember(mode, onCloseClick, scope, state) {
        // Dismissible mode ignores onCloseClick and closes through the state. Permanent mode
        // passes the caller's callback through, and a null callback hides the close icon in the
        // header.
        when (mode) {
            MONavigationDrawerMode.Modal -> null
            // The trailing Unit makes the lambda's type () -> Unit instead of returning the Job
            // from launch.
            MONavigationDrawerMode.Dismissible -> {
                { scope.launch { state.close() }; Unit }
            }
            MONavigationDrawerMode.Permanent -> onCloseClick
        }
    }

    // One content lambda is shared by all three sheets, so header, menu and footer look the same
    // in every mode.
    val drawerContent: @Composable () -> Unit = {
        DrawerGradientContent(compact) {
            MONavigationDrawerContent(
                logoResId = logoResId,
                title = title,
                subtitle = subtitle,
                list = list,
                onItemClick = onItemClick,
                onToggleRedFilter = onToggleRedFilter,
                onHelpClick = onHelpClick,
                notificationsEnabled = notificationsEnabled,
                onNotificationsClick = onNotificationsClick,
                onSettingsClick = onSettingsClick,
                onFeedbackClick = onFeedbackClick,
                version = version,
                build = build,
                onCloseClick = closeAction,
                compact = compact
            )
        }
    }

    // The sheet color matches the gradient's start color behind DrawerGradientContent.
    val drawerContainerColor = if (isRedFilterActive) RedNightPalette.paletteColor09 else drawerGradientStart

    when (mode) {
        MONavigationDrawerMode.Modal -> {
            // derivedStateOf recomposes this branch only when isOpen flips, not on every offset
            // change during a swipe.
            val isDrawerOpen by remember(state) { derivedStateOf { state.isOpen } }
            // The sheets get zero window insets because MONavigationDrawerContent applies the
            // status bar and bottom safe-drawing insets itself.
            ModalNavigationDrawer(
                drawerContent = {
                    ModalDrawerSheet(
                        modifier = Modifier.width(drawerWidth),
                        drawerContainerColor = drawerContainerColor,
                        drawerContentColor = Color.White.nightAwareNeutral(true),
                        windowInsets = WindowInsets(0, 0, 0, 0)
                    ) {
                        drawerContent()
                    }
                },
                modifier = modifier,
                drawerState = state,
                gesturesEnabled = gesturesEnabled || isDrawerOpen,
                scrimColor = if (isDrawerOpen) Color.Black.copy(alpha = 0.32f) else Color.Transparent,
                content = content
            )
        }

        MONavigationDrawerMode.Dismissible -> {
            val isDrawerOpen by remember(state) { derivedStateOf { state.isOpen } }
            val density = LocalDensity.current
            // The drawer width is converted to pixels once per width and density, to match the
            // units of state.currentOffset.
            val drawerWidthPx = remember(drawerWidth, density) { with(density) { drawerWidth.toPx() } }
            DismissibleNavigationDrawer(
                drawerContent = {
                    DismissibleDrawerSheet(
                        modifier = Modifier.width(drawerWidth),
                        drawerContainerColor = drawerContainerColor,
                        drawerContentColor = Color.White.nightAwareNeutral(true),
                        windowInsets = WindowInsets(0, 0, 0, 0)
                    ) {
                        drawerContent()
                    }
                },
                modifier = modifier,
                drawerState = state,
                gesturesEnabled = gesturesEnabled
            ) {
                // BoxWithConstraints supplies maxWidth, so the content can be resized to the space
                // left beside the drawer instead of being covered by it.
                BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                    // Width of the drawer currently on screen, used to shrink the content beside it
                    val visibleDrawerPx = remember(state.currentOffset, drawerWidthPx) {
                        // The formula treats the offset as running from minus the drawer width
                        // (closed) to zero (open). For example, with a 512 px drawer at offset
                        // -128, 384 px are visible. Clamping keeps overshoot within 0 to 512.
                        val offset = state.currentOffset
                        // The offset is NaN before the drawer has laid out its anchors, so the
                        // open flag picks either the full width or nothing.
                        if (offset.isNaN()) {
                            if (isDrawerOpen) drawerWidthPx else 0f
                        } else {
                            (offset + drawerWidthPx).coerceIn(0f, drawerWidthPx)
                        }
                    }
                    val visibleDrawerWidth = with(density) { visibleDrawerPx.toDp() }
                    // For example, a 600 dp window with 192 dp of drawer visible leaves 408 dp for
                    // content. Clamping stops it going negative.
                    val contentWidth = (maxWidth - visibleDrawerWidth).coerceAtLeast(0.dp)
                    Box(
                        modifier = Modifier
                            .width(contentWidth)
                            .fillMaxHeight()
                    ) {
                        content()
                    }
                    // The handle appears only while the drawer is fully closed, sits centered on
                    // the left edge, and opens the drawer through the caller's scope.
                    if (!isDrawerOpen) {
                        val openDrawer: () -> Unit = remember(scope, state) {
                            { scope.launch { state.open() } }
                        }
                        DrawerRevealHandle(
                            onClick = openDrawer,
                            modifier = Modifier.align(Alignment.CenterStart)
                        )
                    }
                }
            }
        }

        // The permanent drawer has no state, scrim or gestures. The sheet and the content always
        // sit side by side.
        MONavigationDrawerMode.Permanent -> {
            PermanentNavigationDrawer(
                drawerContent = {
                    PermanentDrawerSheet(
                        modifier = Modifier.width(drawerWidth),
                        drawerContainerColor = drawerContainerColor,
                        drawerContentColor = Color.White.nightAwareNeutral(true),
                        windowInsets = WindowInsets(0, 0, 0, 0)
                    ) {
                        drawerContent()
                    }
                },
                modifier = modifier,
                content = content
            )
        }
    }
}

/**
 * Internal composable rendering the drawer content.
 * Consists of header section and scrollable menu section.
 */
@Composable
private fun MONavigationDrawerContent(
    logoResId: Int,
    title: String,
    subtitle: String?,
    list: List<MODrawerMenuItem>,
    onItemClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    onToggleRedFilter: (() -> Unit)? = null,
    onHelpClick: (() -> Unit)? = null,
    notificationsEnabled: Boolean = false,
    onNotificationsClick: (() -> Unit)? = null,
    onSettingsClick: (() -> Unit)? = null,
    onFeedbackClick: (() -> Unit)? = null,
    version: String? = null,
    build: String? = null,
    onCloseClick: (() -> Unit)? = null,
    compact: Boolean
) {
    // The top status bar padding and the bottom safe-drawing padding stand in for the insets
    // zeroed on the sheets. Without them, the header would sit under the status bar.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .statusBarsPadding()
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom))
            .padding(
                top = if (compact) 2.dp else 4.dp,
                bottom = if (compact) 2.dp else 4.dp
            )
    ) {
        // Header Component
        MODrawerHeader(
            logoResId = logoResId,
            title = title,
            subtitle = subtitle,
            onToggleRedFilter = onToggleRedFilter,
            onHelpClick = onHelpClick,
            notificationsEnabled = notificationsEnabled,
            onNotificationsClick = onNotificationsClick,
            onSettingsClick = onSettingsClick,
            onFeedbackClick = onFeedbackClick,
            onCloseClick = onCloseClick,
            compact = compact
        )

        Spacer(modifier = Modifier.height(if (compact) 6.dp else 8.dp))

        HorizontalDivider(
            modifier = Modifier.padding(horizontal = if (compact) 10.dp else 8.dp),
            thickness = 1.dp,
            color = Color.White.copy(alpha = 0.2f).nightAwareNeutral(true)
        )

        Spacer(modifier = Modifier.height(if (compact) 6.dp else 8.dp))

        // Navigation Menu Section
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // isDivider is checked first, so a divider with submenuItems still draws as a divider.
            // A non-null submenuItems, even an empty list, makes an expandable section. A null
            // route falls back to the title as the destination string.
            list.forEach { item ->
                when {
                    item.isDivider -> {
                        // A divider takes 9 dp in all: 4 dp of space on each side of a 1 dp line.
                        Spacer(modifier = Modifier.height(4.dp))
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 8.dp),
                            thickness = 1.dp,
                            color = Color.White.copy(alpha = 0.2f).nightAwareNeutral(true)
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                    }

                    else -> {
                        if (item.submenuItems != null) {
                            // Expandable section rendering
                            MODrawerExpandableSection(
                                item = item,
                                onClick = { onItemClick(item.route ?: item.title) },
                                onChildClick = onItemClick,
                                compact = compact
                            )
                        } else {
                            // Regular menu item rendering
                            MODrawerNavigationItem(
                                item = item,
                                onClick = { onItemClick(item.route ?: item.title) },
                                compact = compact
                            )
                        }
                    }
                }
            }
        }

        // Footer (Version Info)
        val displayVersion = when {
            // With version "4.0.0" and build "123" this gives "v4.0.0 (123)". Version alone gives
            // "v4.0.0" and build alone gives "(123)". When both are null there is no footer.
            version != null || build != null -> buildString {
                if (version != null) append("v").append(version)
                if (build != null) {
                    if (version != null) append(" ")
                    append("(").append(build).append(")")
                }
            }

            else -> null
        }

        // The footer sits below the weighted menu column, so it stays pinned to the bottom while
        // the menu scrolls.
        displayVersion?.let { versionText ->
            Text(
                text = versionText,
                modifier = Modifier.padding(
                    start = if (compact) 12.dp else 16.dp,
                    top = if (compact) 6.dp else 8.dp,
                    bottom = if (compact) 12.dp else 16.dp
                ),
                style = MaterialTheme.typography.bodySmall.copy(
                    fontSize = if (compact) 9.sp else 10.sp,
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.Medium
                ),
                color = Color.White.copy(alpha = 0.4f).nightAwareNeutral(true)
            )
        }
    }
}

/**
 * Uses a zero logo id and an empty menu, so the preview shows only the header icons, divider and
 * footer.
 */
@Preview
@Composable
private fun MONavigationDrawerContentPreview() {
    MOTheme {
        MONavigationDrawerContent(
            logoResId = 0,
            title = "Mobile Observatory",
            subtitle = "Freiburg im Breisgau",
            list = emptyList(),
            onItemClick = {},
            onToggleRedFilter = {},
            onNotificationsClick = {},
            onSettingsClick = {},
            onFeedbackClick = {},
            version = "4.0.0",
            build = "123",
            compact = false
        )
    }
}

/**
 * Previews the default modal mode with a closed drawer, so only the empty content is visible.
 */
@Preview
@Composable
private fun MONavigationDrawerPreview() {
    MOTheme {
        MONavigationDrawer(
            state = rememberDrawerState(initialValue = DrawerValue.Closed),
            scope = rememberCoroutineScope(),
            list = emptyList(),
            onDestinationSelected = {},
            content = {}
        )
    }
}

/**
 * Wrapper that safely renders drawable icon resources.
 * Falls back to a placeholder icon if the resource is missing.
 */
@Composable
private fun SafeDrawableIcon(
    resId: Int,
    description: String,
    tint: Color,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // The probe reruns only when the context or the id changes. A zero id or a failed lookup gives
    // false and selects the placeholder.
    val resourceExists = remember(context, resId) {
        if (resId != 0) {
            try {
                context.getDrawable(resId) != null
            } catch (e: Exception) {
                Timber.tag("MONavigationDrawer").e(
                    e,
                    "Failed to load drawer icon resource (ID: $resId). Falling back."
                )
                false
            }
        } else {
            false
        }
    }

    // painterResource runs only after the probe has succeeded.
    if (resourceExists) {
        Icon(
            painter = painterResource(resId),
            contentDescription = description,
            modifier = modifier,
            tint = tint
        )
    } else {
        // The placeholder ignores the tint argument and is always drawn in the night-aware white.
        Icon(
            imageVector = Icons.Filled.BrokenImage,
            contentDescription = description,
            modifier = modifier,
            tint = Color.White.nightAwareNeutral(true)
        )
    }
}
