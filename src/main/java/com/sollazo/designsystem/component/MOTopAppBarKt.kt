/*
 * Draws the app's top bar with Jetpack Compose. MOTopAppBar reads the red filter state, window
 * width class, orientation and help-center launcher from composition locals. From these, the
 * layout mode and the alpha, it derives the flags, padding, brush and elevation, then picks a
 * start-aligned or centered Material 3 bar. Both bars share TitleContent, NavigationIcon and the
 * same action order: spinner, standalone help button, then the caller's actions. An optional
 * FullWidthSearchBar sits under the bar, and the spinner, location pulse and shimmer text each run
 * their own infinite alpha transition.
 */
@file:JvmName("MOTopAppBarKt")

package com.sollazo.designsystem.component

import android.content.res.Configuration
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.RedNightPalette
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

/**
 * Indeterminate spinner whose arc alpha breathes between 0.4 and 1. Each leg lasts 1000 ms and
 * RepeatMode.Reverse plays them back to back, so one full dim-bright-dim cycle takes 2000 ms. Both
 * callers in this file leave color at its white default. The track uses the same color at a fixed
 * 0.15 alpha, so it stays faint while the arc pulses.
 */
@Composable
private fun EnhancedSpinner(
    modifier: Modifier = Modifier,
    size: Dp = 16.dp,
    color: Color = Color.White,
) {
    // The color passes through nightAwareNeutral(true) once, before any alpha is set, and both the
    // arc and the track are derived from that single result.
    val effectiveColor = color.nightAwareNeutral(true)
    val infiniteTransition = rememberInfiniteTransition(label = "spinner_shimmer")
    // Reading the animated value through `by` inside this composable makes it recompose on every
    // animation frame, which keeps the arc alpha in step with the transition.
    val animatedAlpha by infiniteTransition.animateFloat(
        initialValue = 0.4f,
        targetValue = 1f,
        animationSpec =
            infiniteRepeatable(
                animation = tween(1000, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Reverse,
            ),
        label = "alpha_animation",
    )

    // copy(alpha) sets the alpha outright instead of scaling it, so the arc follows the animation
    // no matter what alpha effectiveColor already carries.
    CircularProgressIndicator(
        modifier = modifier.size(size),
        color = effectiveColor.copy(alpha = animatedAlpha),
        strokeWidth = 2.dp,
        trackColor = effectiveColor.copy(alpha = 0.15f),
        strokeCap = StrokeCap.Butt,
    )
}

/**
 * Single-line search row with hoisted state. The field shows only the query passed in and reports
 * edits through onQueryChange, so the caller must feed the new value back for typing to appear.
 * isCentered shrinks every size by one step: padding 14×8 dp instead of 16×12 dp, a 20 dp icon
 * instead of 22 dp, and 15 sp text instead of 16 sp.
 */
@Composable
private fun FullWidthSearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    placeholder: String,
    isCentered: Boolean,
) {
    // Text, placeholder and icon use the same white at full, 0.5 and 0.7 alpha, each passed
    // through nightAwareNeutral(true) after the alpha is applied.
    val searchTextColor = Color.White.nightAwareNeutral(true)
    val searchLabelColor = Color.White.copy(alpha = 0.5f).nightAwareNeutral(true)
    val searchIconColor = Color.White.copy(alpha = 0.7f).nightAwareNeutral(true)

    val horizontalPadding = if (isCentered) 14.dp else 16.dp
    val verticalPadding = if (isCentered) 8.dp else 12.dp
    val searchIconSize = if (isCentered) 20.dp else 22.dp
    val textFontSize = if (isCentered) 15.sp else 16.sp

    // The row fills the width and paints its own 0.12-alpha white background on top of the bar
    // brush, so the search strip reads as a separate band under the bar.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Color.White.copy(alpha = 0.12f).nightAwareNeutral(true))
                .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = "Search",
            modifier = Modifier.size(searchIconSize),
            tint = searchIconColor,
        )
        Spacer(modifier = Modifier.width(if (isCentered) 10.dp else 12.dp))
        // weight(1f) gives the field all the width left after the icon, the spacer and the
        // optional clear button. When the clear button appears, the field shrinks rather than the
        // row overflowing.
        BasicTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.weight(1f),
            textStyle = MaterialTheme.typography.bodyMedium.copy(color = searchTextColor, fontSize = textFontSize),
            singleLine = true,
            cursorBrush = SolidColor(searchTextColor),
            decorationBox = { innerTextField ->
                if (query.isEmpty()) {
                    // The placeholder is drawn before innerTextField in the same decoration box,
                    // so the cursor sits over it. innerTextField must still be called on every
                    // pass, or the editable text would not be laid out at all.
                    Text(
                        text = placeholder,
                        color = searchLabelColor,
                        style = MaterialTheme.typography.bodyMedium.copy(fontSize = textFontSize),
                    )
                }
                innerTextField()
            },
        )
        // The clear button exists only while there is text. Clicking it sends an empty string
        // through the same callback. Once the caller passes that back, the button disappears and
        // the placeholder returns.
        if (query.isNotEmpty()) {
            IconButton(
                onClick = { onQueryChange("") },
                modifier = Modifier.size(if (isCentered) 30.dp else 32.dp),
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Clear search",
                    modifier = Modifier.size(if (isCentered) 18.dp else 20.dp),
                    tint = searchIconColor,
                )
            }
        }
    }
}

/**
 * Pulsing location icon beside shimmering text, shown in the subtitle slot while a location is
 * loading. The icon runs 0.5 to 1 alpha over 1000 ms per leg, and the text runs 0.6 to 1 over 1200
 * ms. Because the periods differ, the two drift in and out of phase instead of pulsing together.
 */
@Composable
private fun LocationLoadingState(isCentered: Boolean) {
    val baseColor = Color.White.copy(alpha = 0.87f).nightAwareNeutral(true)
    Row(verticalAlignment = Alignment.CenterVertically) {
        val infiniteTransition = rememberInfiniteTransition(label = "location_pulse")
        val alpha by infiniteTransition.animateFloat(
            initialValue = 0.5f,
            targetValue = 1f,
            animationSpec =
                infiniteRepeatable(
                    animation = tween(1000, easing = FastOutSlowInEasing),
                    repeatMode = RepeatMode.Reverse,
                ),
            label = "icon_alpha",
        )
        Icon(
            imageVector = Icons.Filled.LocationOn,
            contentDescription = null,
            modifier = Modifier.size(if (isCentered) 12.dp else 14.dp),
            tint = Color.White.copy(alpha = alpha).nightAwareNeutral(true),
        )
        Spacer(modifier = Modifier.width(if (isCentered) 6.dp else 8.dp))
        // ShimmerText replaces the alpha of the color it receives, so the 0.87 in baseColor gives
        // way to the shimmer value while the hue from nightAwareNeutral is kept.
        ShimmerText(
            text = stringResource(id = R.string.DeterminingLocation),
            style = if (isCentered) MaterialTheme.typography.bodySmall else MaterialTheme.typography.bodyMedium,
            color = baseColor,
        )
    }
}

/**
 * Background for a compact, non-pane, opaque bar with no red filter: three vertical stops from top
 * to bottom. The translucent branch of MOTopAppBar reuses these same three colors, with
 * backgroundAlpha applied to each.
 */
val DefaultTopAppBarGradient =
    Brush.verticalGradient(
        colors =
            listOf(
                Color(0xFF0D1421),
                Color(0xFF1A2735),
                Color(0xFF243748),
            ),
    )

/**
 * Top app bar with a gradient background that follows the window width class, the layout mode and the red filter.
 * Wide screens and pane layouts use a start-aligned bar, compact screens a centered one; an optional search field
 * is shown below the bar when both a query and a change handler are given.
 */
@Composable
fun MOTopAppBar(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    primaryLabel: String? = null,
    secondaryLabel: String? = null,
    isLocationLoading: Boolean = false,
    showLoadingIndicator: Boolean = false,
    showMenuButton: Boolean = true,
    showBackButton: Boolean = false,
    onNavigationClick: (() -> Unit)? = null,
    onTitleClick: (() -> Unit)? = null,
    searchQuery: String? = null,
    onSearchQueryChange: ((String) -> Unit)? = null,
    placeholder: String? = null,
    showHelpAffordance: Boolean = false,
    helpTopic: String? = null,
    layoutMode: MOTopAppBarLayoutMode = MOTopAppBarLayoutMode.Standard,
    backgroundAlpha: Float = 1f,
    actions: @Composable () -> Unit = {},
) {
    // Each composition local read here makes the bar recompose when that local changes, so
    // toggling the red filter or resizing the window restyles the bar without the caller passing
    // anything.
    val redFilterEnabled = LocalRedFilterState.current.enabled
    // contentColor goes to the Material bar for the navigation icon, title and actions. The
    // background comes from the Box brush, which is why every bar container color below is
    // transparent.
    val contentColor = Color.White.nightAwareNeutral(true)
    val windowWidthClass = LocalMOAdaptiveInfo.current.windowWidthClass
    // Any width class other than Compact counts as wide, so Medium and Expanded both get the
    // start-aligned bar and the smaller title sizes.
    val isWideScreen = windowWidthClass != MOWindowWidthClass.Compact
    val isPaneLayout = layoutMode == MOTopAppBarLayoutMode.Pane
    // The tablet look needs all three conditions: Expanded width, a non-pane layout and a fully
    // opaque bar. For example, an Expanded bar with backgroundAlpha 0.9 loses the tablet brush,
    // zero-elevation reason and bottom divider, and falls back to the translucent gradient.
    val useTabletLayout =
        windowWidthClass == MOWindowWidthClass.Expanded && !isPaneLayout && backgroundAlpha >= 1f
    // Pane layouts are start-aligned even at Compact width. Only a Compact, non-pane bar reaches
    // CenterAlignedTopAppBar.
    val useStartAlignedBar = isWideScreen || isPaneLayout
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Translucent bars in landscape get extra space at the end
    val endPadding = if (backgroundAlpha < 1f && isLandscape) 100.dp else 0.dp
    // Dp.Unspecified means no cap, and the widthIn modifier below is then skipped entirely. Panes
    // never get a cap, Medium gets 1320 dp and Expanded gets 1520 dp.
    val maxContentWidth =
        when {
            isPaneLayout -> Dp.Unspecified
            windowWidthClass == MOWindowWidthClass.Medium -> 1320.dp
            windowWidthClass == MOWindowWidthClass.Expanded -> 1520.dp
            else -> Dp.Unspecified
        }
    // Side padding grows with the width class but is 0 for any pane: Expanded 16 dp, Medium 12 dp,
    // Compact 0 dp. The landscape end padding is added on top. A translucent Expanded bar in
    // landscape therefore ends up with 16 + 100 = 116 dp at its end edge.
    val horizontalPadding =
        if (!isPaneLayout) {
            if (windowWidthClass == MOWindowWidthClass.Expanded) {
                16.dp
            } else if (isWideScreen) {
                12.dp
            } else {
                0.dp
            }
        } else {
            0.dp
        }

    // The launcher may be null. In that case neither help button is shown, whatever
    // showHelpAffordance says.
    val launcher = LocalMOHelpCenterLauncher.current
    // With a title the help button sits next to it, otherwise it goes into the actions
    val showTitleHelp = showHelpAffordance && launcher != null && primaryLabel != null && !primaryLabel.isBlank()
    // The two flags split on primaryLabel: a non-blank label puts the button in the title, while a
    // null or blank label puts it in the actions. With the affordance on and a launcher present,
    // exactly one help button is drawn. If either is missing, none is drawn.
    val showStandaloneHelp = showHelpAffordance && launcher != null && primaryLabel.isNullOrBlank()

    // Branches are checked in order, so the red filter wins over every layout choice. Without it,
    // pane beats tablet, tablet beats wide, and a Compact non-pane bar falls through to
    // DefaultTopAppBarGradient. This brush is used only when the bar is opaque; barBrush below
    // overrides it otherwise.
    val backgroundBrush =
        if (redFilterEnabled && isPaneLayout) {
            Brush.verticalGradient(
                colors =
                    listOf(
                        RedNightPalette.paletteColor05,
                        RedNightPalette.paletteColor03,
                        RedNightPalette.paletteColor02,
                    ),
            )
        } else if (redFilterEnabled && isWideScreen) {
            Brush.verticalGradient(
                colors =
                    listOf(
                        RedNightPalette.paletteColor05,
                        RedNightPalette.paletteColor03,
                        RedNightPalette.paletteColor02,
                    ),
            )
        } else if (redFilterEnabled) {
            Brush.verticalGradient(
                colors =
                    listOf(
                        RedNightPalette.paletteColor05,
                        RedNightPalette.paletteColor03,
                        RedNightPalette.paletteColor02,
                    ),
            )
        } else if (isPaneLayout) {
            Brush.verticalGradient(colors = listOf(Color(0xFF152130), Color(0xFF182433)))
        } else if (useTabletLayout) {
            Brush.verticalGradient(
                colors = listOf(Color(0xFF0F1926), Color(0xFF1A2836)),
            )
        } else if (isWideScreen) {
            Brush.verticalGradient(colors = listOf(Color(0xFF111B29), Color(0xFF172433)))
        } else {
            DefaultTopAppBarGradient
        }

    // Elevation is 0 whenever the bar is translucent or uses the tablet look. Otherwise it is 3 dp
    // for standard bars and 1 dp for panes. shadowElevation stays fixed at 0, and the Surface
    // color is transparent because the Box inside paints the background.
    val tonalElevation =
        if (backgroundAlpha < 1f || useTabletLayout) {
            0.dp
        } else if (!isPaneLayout) {
            3.dp
        } else {
            1.dp
        }

    Surface(
        modifier = modifier.fillMaxWidth(),
        color = Color.Transparent,
        tonalElevation = tonalElevation,
        shadowElevation = 0.dp,
    ) {
        // A translucent bar ignores backgroundBrush and the layout mode. It always uses the three
        // default or red stops with backgroundAlpha set on each; with 0.6, every stop gets alpha
        // 0.6. Any value of 1 or more takes the opaque brush instead.
        val barBrush =
            if (backgroundAlpha < 1f) {
                Brush.verticalGradient(
                    colors =
                        listOf(
                            if (redFilterEnabled) {
                                RedNightPalette.paletteColor05.copy(alpha = backgroundAlpha)
                            } else {
                                Color(0xFF0D1421).copy(alpha = backgroundAlpha)
                            },
                            if (redFilterEnabled) {
                                RedNightPalette.paletteColor03.copy(alpha = backgroundAlpha)
                            } else {
                                Color(0xFF1A2735).copy(alpha = backgroundAlpha)
                            },
                            if (redFilterEnabled) {
                                RedNightPalette.paletteColor02.copy(alpha = backgroundAlpha)
                            } else {
                                Color(0xFF243748).copy(alpha = backgroundAlpha)
                            },
                        ),
                )
            } else {
                backgroundBrush
            }
        // The background lives on this Box rather than on the Surface, so the tablet divider can
        // be aligned to the Box's bottom edge over the Column.
        Box(modifier = Modifier.fillMaxWidth().background(barBrush)) {
            // Modifier order here: full width, then the optional cap, then the symmetric side
            // padding, then the extra end padding. The gradient on the outer Box still spans the
            // whole width while the content is inset.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .then(
                            if (maxContentWidth != Dp.Unspecified) {
                                Modifier.widthIn(max = maxContentWidth)
                            } else {
                                Modifier
                            },
                        ).padding(horizontal = horizontalPadding)
                        .padding(end = endPadding),
            ) {
                // Both branches pass identical title, navigation and color setups. They differ
                // only in bar type and spinner sizing: here the spinner is 16 dp (14 dp in panes)
                // with 6 dp end padding.
                if (useStartAlignedBar) {
                    TopAppBar(
                        title = {
                            TitleContent(
                                title = title,
                                subtitle = subtitle,
                                primaryLabel = primaryLabel,
                                secondaryLabel = secondaryLabel,
                                isLocationLoading = isLocationLoading,
                                onTitleClick = onTitleClick,
                                isWideScreen = isWideScreen,
                                layoutMode = layoutMode,
                                showTitleHelp = showTitleHelp,
                                helpTopic = helpTopic,
                                helpCenterLauncher = launcher,
                            )
                        },
                        navigationIcon = {
                            NavigationIcon(showBackButton, showMenuButton, onNavigationClick)
                        },
                        actions = {
                            if (showLoadingIndicator) {
                                // Actions are composed in call order, so the spinner always comes
                                // before the standalone help button, and both precede the caller's
                                // own actions.
                                EnhancedSpinner(
                                    modifier = Modifier.padding(end = 6.dp),
                                    size = if (isPaneLayout) 14.dp else 16.dp,
                                )
                            }
                            if (showStandaloneHelp) {
                                // Unlike the title help button, this one passes helpTopic
                                // unchanged, possibly null, because there is no non-blank label to
                                // fall back on.
                                TitleHelpButton(
                                    contentDescription = stringResource(id = R.string.drawer_menu_help_center),
                                    onClick = { launcher?.openHelpCenter(helpTopic) },
                                    isCompact = isPaneLayout || isWideScreen,
                                    modifier = Modifier.padding(end = 8.dp),
                                )
                            }
                            actions()
                        },
                        colors =
                            TopAppBarDefaults.topAppBarColors(
                                containerColor = Color.Transparent,
                                navigationIconContentColor = contentColor,
                                titleContentColor = contentColor,
                                actionIconContentColor = contentColor,
                            ),
                    )
                } else {
                    // Reached only at Compact width with a non-pane layout. Here isPaneLayout and
                    // isWideScreen are both false, so the help button below always gets isCompact
                    // false, and the spinner is a fixed 18 dp with 8 dp end padding.
                    CenterAlignedTopAppBar(
                        title = {
                            TitleContent(
                                title = title,
                                subtitle = subtitle,
                                primaryLabel = primaryLabel,
                                secondaryLabel = secondaryLabel,
                                isLocationLoading = isLocationLoading,
                                onTitleClick = onTitleClick,
                                isWideScreen = isWideScreen,
                                layoutMode = layoutMode,
                                showTitleHelp = showTitleHelp,
                                helpTopic = helpTopic,
                                helpCenterLauncher = launcher,
                            )
                        },
                        navigationIcon = {
                            NavigationIcon(showBackButton, showMenuButton, onNavigationClick)
                        },
                        actions = {
                            if (showLoadingIndicator) {
                                EnhancedSpinner(
                                    modifier = Modifier.padding(end = 8.dp),
                                    size = 18.dp,
                                )
                            }
                            if (showStandaloneHelp) {
                                TitleHelpButton(
                                    contentDescription = stringResource(id = R.string.drawer_menu_help_center),
                                    onClick = { launcher?.openHelpCenter(helpTopic) },
                                    isCompact = isPaneLayout || isWideScreen,
                                    modifier = Modifier.padding(end = 8.dp),
                                )
                            }
                            actions()
                        },
                        colors =
                            TopAppBarDefaults.topAppBarColors(
                                containerColor = Color.Transparent,
                                navigationIconContentColor = contentColor,
                                titleContentColor = contentColor,
                                actionIconContentColor = contentColor,
                            ),
                    )
                }
                // The search strip is drawn inside the same Column, below the bar and within the
                // same padding and width cap. It needs both a query and a handler; either one
                // alone shows nothing. isCentered receives isWideScreen, so only Compact width
                // gets the larger search sizes.
                if (searchQuery != null && onSearchQueryChange != null) {
                    FullWidthSearchBar(
                        query = searchQuery,
                        onQueryChange = onSearchQueryChange,
                        placeholder = placeholder ?: "",
                        isCentered = isWideScreen,
                    )
                }
            }
            // Only the tablet look gets a 1 dp hairline. It is aligned inside the Box, so it
            // overlays the bottom edge of the content instead of adding height below it.
            if (useTabletLayout) {
                HorizontalDivider(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    thickness = 1.dp,
                    color = Color.White.copy(alpha = 0.08f).nightAwareNeutral(true),
                )
            }
        }
    }
}

/**
 * Leading button. Nothing is drawn without a click handler, even when a button is requested. With
 * a handler, back takes precedence over menu, and both send clicks to the same callback. If both
 * flags are false, the slot stays empty.
 */
@Composable
private fun NavigationIcon(
    showBackButton: Boolean,
    showMenuButton: Boolean,
    onClick: (() -> Unit)?,
) {
    val iconColor = Color.White.nightAwareNeutral(true)
    if (onClick != null) {
        if (showBackButton) {
            IconButton(onClick = onClick) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Navigate back",
                    tint = iconColor,
                )
            }
        } else if (showMenuButton) {
            IconButton(onClick = onClick) {
                Icon(
                    imageVector = Icons.Filled.Menu,
                    contentDescription = "Open navigation menu",
                    tint = iconColor,
                )
            }
        }
    }
}

/**
 * Builds the title stack from top to bottom. First comes an optional bold primary label, followed
 * inline by a help button when showTitleHelp and a launcher are both set. Then comes either the
 * secondary label alone or the title and subtitle lines. Sizes step down in three tiers (compact,
 * wide, pane); the primary label, for example, is 18, 16 or 15 sp. The subtitle slot cross-fades
 * between subtitle text and the location-loading state.
 */
@Composable
private fun TitleContent(
    title: String,
    subtitle: String,
    primaryLabel: String?,
    secondaryLabel: String?,
    isLocationLoading: Boolean,
    onTitleClick: (() -> Unit)?,
    isWideScreen: Boolean,
    layoutMode: MOTopAppBarLayoutMode,
    showTitleHelp: Boolean,
    helpTopic: String?,
    helpCenterLauncher: MOHelpCenterLauncher?,
) {
    val primaryColor = Color.White.nightAwareNeutral(true)
    val secondaryColor = Color.White.copy(alpha = 0.8f).nightAwareNeutral(true)
    val subtitleColor = Color.White.copy(alpha = 0.75f).nightAwareNeutral(true)
    val isPaneLayout = layoutMode == MOTopAppBarLayoutMode.Pane
    val verticalPadding =
        if (isPaneLayout) {
            0.dp
        } else if (isWideScreen) {
            1.dp
        } else {
            4.dp
        }
    val lineSpacing = if (isPaneLayout) 0.dp else if (isWideScreen) 1.dp else 2.dp
    val helpLabel = stringResource(id = R.string.drawer_menu_help_center)
    // This cap applies only to the label when the help button follows it, so the button stays
    // right beside an ellipsized label. Without the button, the label is bounded only by the title
    // slot.
    val titleMaxWidth =
        if (isPaneLayout) {
            240.dp
        } else if (isWideScreen) {
            320.dp
        } else {
            220.dp
        }

    // The title area is only clickable when no secondary label is shown
    val clickModifier =
        if (onTitleClick != null && secondaryLabel == null) {
            // remember keeps the same interaction source across recompositions, so an ongoing
            // ripple is not reset. The ripple color is a 0.2-alpha white passed through
            // nightAwareNeutral.
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = Color.White.copy(alpha = 0.2f).nightAwareNeutral(true)),
                onClick = onTitleClick,
            )
        } else {
            Modifier
        }

    // clickModifier comes after the vertical padding, so the touch and ripple area excludes that
    // padding, which is up to 4 dp above and below on compact screens.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = verticalPadding)
                .then(clickModifier),
        verticalArrangement = Arrangement.spacedBy(lineSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null primaryLabel skips this line entirely, but a blank one is still drawn as an empty
        // line. showTitleHelp is false for blank labels, so no help button appears in that case.
        if (primaryLabel != null) {
            val titleStyle =
                MaterialTheme.typography.titleLarge.copy(
                    fontSize = if (isPaneLayout) 15.sp else if (isWideScreen) 16.sp else 18.sp,
                    fontWeight = FontWeight.ExtraBold,
                    letterSpacing = 0.sp,
                    lineHeight = if (isPaneLayout) 18.sp else if (isWideScreen) 20.sp else 24.sp,
                )
            if (showTitleHelp && helpCenterLauncher != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = primaryLabel,
                        modifier = Modifier.widthIn(max = titleMaxWidth),
                        color = primaryColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = titleStyle,
                    )
                    Spacer(modifier = Modifier.width(if (isPaneLayout) 6.dp else 8.dp))
                    // The help topic falls back to the label text when none is given. For example,
                    // a label of "Planner" with a null helpTopic opens the help center with
                    // "Planner".
                    TitleHelpButton(
                        contentDescription = helpLabel,
                        onClick = { helpCenterLauncher.openHelpCenter(helpTopic ?: primaryLabel) },
                        isCompact = isPaneLayout || isWideScreen,
                    )
                }
            } else {
                Text(
                    text = primaryLabel,
                    color = primaryColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleStyle,
                )
            }
        }
        // A secondary label replaces the whole title and subtitle block, including the
        // location-loading animation, and it also disables the title click.
        if (secondaryLabel != null) {
            Text(
                text = secondaryLabel,
                color = secondaryColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style =
                    MaterialTheme.typography.bodyMedium.copy(
                        fontSize = if (isPaneLayout) 10.sp else if (isWideScreen) 11.sp else 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.15.sp,
                    ),
            )
        } else {
            // On wide screens title and subtitle share one line
            val showCombined = isWideScreen && !isLocationLoading && title.isNotEmpty() && subtitle.isNotEmpty()
            // For example, title "Tonight" and subtitle "Home" give "Tonight • Home" on one bold
            // line. While loading, or when either part is empty, the lines stay separate so the
            // loading state can take the subtitle slot. isPaneLayout picks 11 sp over 14 sp here,
            // since panes are also wide.
            if (showCombined) {
                Text(
                    text = "$title \u2022 $subtitle",
                    color = Color.White.copy(alpha = 0.86f).nightAwareNeutral(true),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style =
                        MaterialTheme.typography.bodyMedium.copy(
                            fontSize = if (isPaneLayout) 11.sp else 14.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.1.sp,
                            lineHeight = if (isPaneLayout) 14.sp else 18.sp,
                        ),
                )
            } else if (title.isNotEmpty()) {
                Text(
                    text = title,
                    color = Color.White.copy(alpha = 0.9f).nightAwareNeutral(true),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style =
                        MaterialTheme.typography.bodyMedium.copy(
                            fontSize = if (isPaneLayout) 10.sp else if (isWideScreen) 11.sp else 13.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.2.sp,
                        ),
                )
            }
            // The subtitle slot appears when there is a subtitle or a load in progress, and never
            // alongside the combined line. AnimatedContent keys only on isLocationLoading: a new
            // subtitle text swaps without a fade, while a load starting or ending cross-fades. If
            // loading ends with an empty subtitle, the whole block leaves composition at once and
            // no fade-out plays.
            if (!showCombined && (subtitle.isNotEmpty() || isLocationLoading)) {
                AnimatedContent(
                    targetState = isLocationLoading,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "location_loading_animation",
                ) { loading ->
                    if (loading) {
                        LocationLoadingState(isCentered = isWideScreen)
                    } else {
                        Text(
                            text = subtitle,
                            color = subtitleColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style =
                                MaterialTheme.typography.bodySmall.copy(
                                    fontSize = if (isPaneLayout) 9.sp else if (isWideScreen) 10.sp else 12.sp,
                                ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Round help button used both beside the title and among the actions. clip comes before background
 * and clickable, so both the fill and the ripple are cut to the circle. isCompact picks 24 dp with
 * a 14 dp icon, otherwise 26 dp with 16 dp. The caller's modifier goes first, so padding passed in
 * sits outside the circle.
 */
@Composable
private fun TitleHelpButton(
    contentDescription: String,
    onClick: () -> Unit,
    isCompact: Boolean,
    modifier: Modifier = Modifier,
) {
    val buttonSize = if (isCompact) 24.dp else 26.dp
    val iconSize = if (isCompact) 14.dp else 16.dp

    Box(
        modifier =
            modifier
                .size(buttonSize)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.12f).nightAwareNeutral(true))
                .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.HelpOutline,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = Color.White.copy(alpha = 0.8f).nightAwareNeutral(true),
        )
    }
}

/**
 * One-line, ellipsized text whose alpha runs 0.6 to 1 and back, with 1200 ms per leg under
 * FastOutLinearInEasing. copy(alpha) replaces the alpha of the given color rather than multiplying
 * it, so the drawn text uses only the shimmer value, whatever alpha the caller's color had.
 */
@Composable
private fun ShimmerText(
    text: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
) {
    val infiniteTransition =
        rememberInfiniteTransition(label = "shimmer")
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0.6f,
        targetValue = 1f,
        animationSpec =
            infiniteRepeatable(
                animation = tween(1200, easing = FastOutLinearInEasing),
                repeatMode = RepeatMode.Reverse,
            ),
        label = "shimmer_alpha",
    )

    Text(
        text = text,
        modifier = modifier,
        color = color.copy(alpha = alpha),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style,
    )
}
