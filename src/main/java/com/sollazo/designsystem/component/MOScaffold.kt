/*
 * Standardizes screen chrome: MOScaffold wraps a Material3 Scaffold and sends every top-bar
 * argument on to MOTopAppBar, while bottomBar, snackbarHost and content go to the Scaffold
 * unchanged. MOTopAppBar reads three composition locals: the adaptive window info, the red filter
 * state and the help center launcher. From these it chooses the text sizes, the background
 * gradient and whether the help button can appear. It draws that gradient on a wrapping Box behind
 * a transparent TopAppBar whose title slot holds a centered title row and an optional subtitle.
 * Two previews render the scaffold inside MOTheme, one with a custom navigation slot and actions,
 * the other with a subtitle and no navigation.
 */
package com.sollazo.designsystem.component

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.RedNightPalette
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

/**
 * Default gradient brush used for the shared top app bar background.
 */
private val defaultGradient =
    Brush.horizontalGradient(
        colors =
            listOf(
                Color(0xFF0D1421),
                Color(0xFF1A2735),
                Color(0xFF243748),
            ),
    ) as LinearGradient

/**
 * A thin wrapper around [androidx.compose.material3.Scaffold] that standardizes the top bar
 * across all screens.
 *
 * - The top app bar always uses the same [MOTopAppBar] composable.
 * - Screen content receives the [PaddingValues] provided by the [Scaffold].
 *
 * Screens only implement their inner [content], not the scaffold structure.
 *
 * @param title Primary title text.
 * @param modifier Modifier for the scaffold.
 * @param subtitle Optional secondary text shown below the primary title.
 * @param onNavigationClick Optional lambda that displays a default back arrow button in the top bar.
 * @param navigationIcon Optional composable slot that overrides [onNavigationClick].
 * @param actions Composable slot for end-side action buttons.
 * @param bottomBar Optional composable for bottom app bars.
 * @param snackbarHost Composable slot for displaying [androidx.compose.material3.SnackbarHost].
 * @param showNavigationIcon Controls whether the default back-navigation arrow appears when
 *   [onNavigationClick] is non-null. When `false`, the default arrow is suppressed.
 * @param showHelpCenter Controls whether the help center circle icon is displayed next to the
 *   title. Defaults to `false`.
 * @param helpCenterTopic Optional topic passed to the help center launcher when tapping the help icon.
 * @param iconColor Icon color forwarded to [MOTopAppBar].
 * @param content Inner content composable — receives [PaddingValues].
 *
 * @see MOTopAppBar The themed top app bar composable.
 */
@Suppress("ktlint:compose:vm-forwarding-check")
@Composable
fun MOScaffold(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onNavigationClick: (() -> Unit)? = null,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    showNavigationIcon: Boolean = true,
    showHelpCenter: Boolean = false,
    helpCenterTopic: String? = null,
    iconColor: Color = Color(0xFF213751),
    content: @Composable (PaddingValues) -> Unit,
) {
    // The topBar lambda is the only place MOTopAppBar is built, so changes to the bar's parameters
    // must be mirrored here. The PaddingValues the Scaffold passes to content include the top
    // bar's height, so a screen that ignores them draws its content under the bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            MOTopAppBar(
                title = title,
                subtitle = subtitle,
                onNavigationClick = onNavigationClick,
                navigationIcon = navigationIcon,
                showNavigationIcon = showNavigationIcon,
                actions = actions,
                showHelpCenter = showHelpCenter,
                helpCenterTopic = helpCenterTopic,
                iconColor = iconColor,
            )
        },
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        content = content,
    )
}

/**
 * Themed top app bar drawn over a gradient background, with a centered title, an optional
 * subtitle and an optional help center icon next to the title.
 *
 * On non-compact window widths the title and subtitle use smaller text styles.
 */
@Composable
fun MOTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onNavigationClick: (() -> Unit)? = null,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    showNavigationIcon: Boolean = true,
    showHelpCenter: Boolean = false,
    helpCenterTopic: String? = null,
    iconColor: Color = Color.Transparent,
) {
    // Any width class other than Compact counts as wide and switches the title and subtitle to the
    // smaller text styles further down.
    val isWideLayout = LocalMOAdaptiveInfo.current.windowWidthClass != MOWindowWidthClass.Compact
    val redFilter = LocalRedFilterState.current
    // This one neutral color tints the title, the back arrow and the action icons through the
    // TopAppBar colors below, and at reduced alpha the help icon.
    val neutralContent = Color.White.nightAwareNeutral(true)
    // The launcher may be null, and then the help button is never shown, whatever showHelpCenter
    // says.
    val helpCenterLauncher = LocalMOHelpCenterLauncher.current
    // With the red filter on, a new three-stop horizontal brush is built from palette colors 05,
    // 03 and 02 in that order. Otherwise the file-level defaultGradient instance is reused.
    val gradient =
        if (redFilter.enabled) {
            Brush.horizontalGradient(
                colors =
                    listOf(
                        RedNightPalette.paletteColor05,
                        RedNightPalette.paletteColor03,
                        RedNightPalette.paletteColor02,
                    ),
            )
        } else {
            defaultGradient
        }

    // TopAppBarDefaults.topAppBarColors only accepts a solid Color for the container, so the
    // gradient is painted on this full-width Box and the bar's container is set to Transparent to
    // let it show through.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .background(gradient),
    ) {
        // Navigation, title and actions all take neutralContent through the colors argument, so
        // slot content that sets no tint of its own inherits it.
        TopAppBar(
            title = {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    // The full-width Box with center alignment centers this Column within the
                    // width the title slot receives, not necessarily the full screen width, since
                    // navigation and actions take space at the sides.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The title uses titleMedium on wide layouts and titleLarge on compact
                            // ones.
                            val titleStyle =
                                if (isWideLayout) {
                                    MaterialTheme.typography.titleMedium
                                } else {
                                    MaterialTheme.typography.titleLarge
                                }
                            // One line with an ellipsis keeps a long title from wrapping and
                            // making the bar taller.
                            Text(
                                text = title,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = titleStyle,
                            )
                            // Both conditions must hold: the caller opts in and a launcher is
                            // provided in the composition.
                            if (showHelpCenter && helpCenterLauncher != null) {
                                // The clip comes before background and clickable, so the
                                // translucent fill and the press ripple both follow the 24dp
                                // circle rather than a square. A tap opens helpCenterTopic, or the
                                // title when no topic is given; for example, a null topic with
                                // title "Dashboard" opens "Dashboard".
                                Box(
                                    modifier =
                                        Modifier
                                            .padding(start = 8.dp)
                                            .size(24.dp)
                                            .clip(CircleShape)
                                            .background(
                                                Color.White.copy(alpha = 0.12f).nightAwareNeutral(true),
                                                RectangleShape,
                                            )
                                            .clickable { helpCenterLauncher.openHelpCenter(helpCenterTopic ?: title) },
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // The 14dp glyph sits centered in the 24dp circle, and its
                                    // tint is the neutral color at 0.8 alpha.
                                    Icon(
                                        imageVector = Icons.AutoMirrored.Outlined.HelpOutline,
                                        contentDescription = stringResource(R.string.drawer_menu_help_center),
                                        modifier = Modifier.size(14.dp),
                                        tint = neutralContent.copy(alpha = 0.8f),
                                    )
                                }
                            }
                        }
                        // A null subtitle adds nothing, so the title row alone fills the Column.
                        if (subtitle != null) {
                            // Only the font size is taken from labelSmall (wide) or bodySmall
                            // (compact). The style applied below is always bodySmall with that
                            // size swapped in, so weight, line height and the other settings stay
                            // those of bodySmall.
                            val subtitleFontSize =
                                if (isWideLayout) {
                                    MaterialTheme.typography.labelSmall
                                } else {
                                    MaterialTheme.typography.bodySmall
                                }.fontSize
                            Text(
                                text = subtitle,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall.copy(fontSize = subtitleFontSize),
                            )
                        }
                    }
                }
            },
            navigationIcon = {
                if (navigationIcon != null) {
                    // A custom slot replaces the default button entirely, and onNavigationClick is
                    // not attached to it. The first preview passes both, and only its slot icon
                    // appears, with no click handler.
                    navigationIcon()
                } else if (onNavigationClick != null && showNavigationIcon) {
                    // The default back arrow needs both a non-null onNavigationClick and
                    // showNavigationIcon set to true. If either is missing and there is no custom
                    // slot, the navigation area stays empty.
                    IconButton(onClick = onNavigationClick) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Navigate back",
                            tint = neutralContent,
                        )
                    }
                }
            },
            actions = { actions() },
            colors =
                TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent,
                    navigationIconContentColor = neutralContent,
                    titleContentColor = neutralContent,
                    actionIconContentColor = neutralContent,
                ),
        )
    }
}

/**
 * Shows a screen with a custom back icon in the navigation slot and three action buttons, each
 * tinted by the red filter state read inside its own lambda.
 */
@Preview
@Composable
fun MOScaffoldPreview() {
    // The scaffold is wrapped in MOTheme so the typography and color scheme read by the bar and
    // the content text come from the design system theme.
    MOTheme {
        MOScaffold(
            title = "Web Pages",
            onNavigationClick = {},
            navigationIcon = {
                val redFilter = com.sollazo.designsystem.theme.LocalRedFilterState.current
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    tint = com.sollazo.designsystem.theme.ContentDark.nightAwareNeutral(redFilter.enabled),
                    modifier = Modifier,
                )
            },
            actions = {
                val redFilter = com.sollazo.designsystem.theme.LocalRedFilterState.current
                val neutralContent = com.sollazo.designsystem.theme.ContentDark.nightAwareNeutral(redFilter.enabled)
                IconButton(onClick = {}) {
                    // This tint overrides the bar's actionIconContentColor, which would otherwise
                    // apply to action icons.
                    Icon(Icons.Default.Refresh, contentDescription = "Refresh", tint = neutralContent)
                }
                IconButton(onClick = {}) {
                    Icon(Icons.Default.OpenInBrowser, contentDescription = "Open in browser", tint = neutralContent)
                }
                IconButton(onClick = {}) {
                    Icon(Icons.Default.MoreVert, contentDescription = "More", tint = neutralContent)
                }
            },
        ) { innerPadding ->
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .background(
                            if (androidx.compose.foundation.isSystemInDarkTheme()) {
                                // The inner padding is applied before the background, so the
                                // gradient starts below the top bar rather than behind it. The
                                // gradient list follows the system dark theme setting.
                                com.sollazo.designsystem.theme.DarkBackgroundGradientList
                            } else {
                                com.sollazo.designsystem.theme.LightBackgroundGradientList
                            },
                        )
                        .padding(com.sollazo.designsystem.token.SpacingSmall.medium),
            ) {
                // The placeholder text takes onSurface from the theme's color scheme.
                Text(
                    text = "WebView Content",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
        }
    }
}

/**
 * No onNavigationClick or navigationIcon is passed, so the navigation slot renders nothing and the
 * centered title shifts to use that space. The subtitle line shows beneath the title.
 */
@Preview
@Composable
fun MOScaffoldNoNavigationPreview() {
    MOTheme {
        MOScaffold(
            title = "Dashboard",
            subtitle = "Feb 13, 2026",
            actions = {
                val redFilter = com.sollazo.designsystem.theme.LocalRedFilterState.current
                IconButton(onClick = {}) {
                    // This action icon also reads the red filter state locally and tints itself
                    // rather than inheriting the bar's neutral content color.
                    Icon(
                        Icons.Default.Settings,
                        contentDescription = "Settings",
                        tint = com.sollazo.designsystem.theme.ContentDark.nightAwareNeutral(redFilter.enabled),
                    )
                }
            },
        ) { innerPadding ->
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .background(
                            if (androidx.compose.foundation.isSystemInDarkTheme()) {
                                // As in the first preview, the background list depends on the
                                // system dark theme and starts below the Scaffold's inner padding.
                                com.sollazo.designsystem.theme.DarkBackgroundGradientList
                            } else {
                                com.sollazo.designsystem.theme.LightBackgroundGradientList
                            },
                        )
                        .padding(com.sollazo.designsystem.token.SpacingSmall.medium),
            ) {
                // The placeholder text is colored with onSurface from the theme's color scheme.
                Text(
                    text = "Window Content",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
        }
    }
}
