/*
 * Draws a settings panel on top of the screen and picks its layout from the adaptive window info:
 * a landscape window with a Compact width or height class becomes a full-height side panel at the
 * start edge, any other landscape window gets a floating rounded card, and everything else gets a
 * bottom sheet. The sizes, paddings, height fraction and shape are all worked out before anything
 * is drawn. Colors come from the theme's color scheme when the red filter is on, otherwise from
 * fixed colors. Inside the panel a column stacks an optional bar, an optional header, the weighted
 * content and an optional footer. The back press and the close button both call onDismiss.
 */
package com.sollazo.designsystem.component

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.LocalRedFilterState

@Composable
fun MOSettingsBottomSheet(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    width: Float = 0.4f,
    visible: Boolean = true,
    showHandle: Boolean = false,
    expanded: Boolean = true,
    dragEnabled: Boolean = true,
    dimmed: Boolean = false,
    minHeight: Dp = 760.dp,
    maxHeight: Dp = 860.dp,
    leadingAction: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    
    // The back press is taken while this composable is in composition, and it only calls
    // onDismiss. The sheet never hides itself, so the caller has to stop composing it.
    BackHandler(onBack = onDismiss)
    val adaptiveInfo = LocalMOAdaptiveInfo.current
    val isRedFilterEnabled = LocalRedFilterState.current.enabled

    val isLandscape = adaptiveInfo.posture == MOWindowPosture.Landscape
    // This needs landscape and neither size class Compact. A landscape window with a Compact
    // height class therefore fails the check and ends up as a side panel.
    val isTablet =
        isLandscape &&
            adaptiveInfo.windowWidthClass != MOWindowWidthClass.Compact &&
            adaptiveInfo.windowHeightClass != MOWindowHeightClass.Compact
    // A landscape phone shows the sheet as a side panel instead of a bottom sheet
    val isSidePanel = isLandscape && !isTablet
    val widthClass = adaptiveInfo.windowWidthClass

    // The branches are checked in order, so the side panel wins first. For a Medium tablet with
    // the default minHeight of 760, coerceAtLeast gives 820.dp. For any other tablet, the default
    // maxHeight of 860 becomes 920.dp. A portrait Compact window gets Dp.Infinity, which means no
    // width cap is added further down.
    val maxWidth = when {
        isSidePanel -> 400.dp
        isTablet && widthClass == MOWindowWidthClass.Medium -> minHeight.coerceAtLeast(820.dp)
        isTablet -> maxHeight.coerceAtLeast(920.dp)
        widthClass == MOWindowWidthClass.Compact -> Dp.Infinity
        widthClass == MOWindowWidthClass.Medium -> minHeight
        else -> maxHeight
    }
    // This is the gap between the surface and the screen edges. The side panel and Compact windows
    // get 0, so the sheet touches both edges.
    val horizontalPadding = when {
        isSidePanel -> 0.dp
        isTablet -> 28.dp
        widthClass == MOWindowWidthClass.Compact -> 0.dp
        widthClass == MOWindowWidthClass.Medium -> 8.dp
        else -> 16.dp
    }
    // This inner padding is shared by the header, the scrolling content and the footer, which
    // keeps their edges lined up.
    val contentPadding = if (!isSidePanel) {
        when (widthClass) {
            MOWindowWidthClass.Compact -> 20.dp
            MOWindowWidthClass.Medium -> 18.dp
            else -> 16.dp
        }
    } else {
        16.dp
    }
    // The width parameter sets the height fraction. On a tablet the default 0.4 becomes 0.54, and
    // 0.7 becomes 0.84, which is clamped to 0.72. Elsewhere 0.2 is raised to 0.3, and the side
    // panel always takes the full height.
    val heightFraction = when {
        isSidePanel -> 1f
        isTablet -> (width + 0.14f).coerceIn(0.48f, 0.72f)
        else -> width.coerceIn(0.3f, 0.92f)
    }
    // Only the floating tablet card is lifted off the bottom edge, while the bottom sheet sits
    // flush.
    val bottomPadding = if (isTablet) 20.dp else 0.dp
    // Only the corners that face into the screen are rounded: the end corners for the side panel,
    // all four for the card, and the top two for the bottom sheet.
    val shape = when {
        isSidePanel -> RoundedCornerShape(topEnd = 12.dp, bottomEnd = 12.dp)
        isTablet -> RoundedCornerShape(28.dp)
        else -> RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    }

    // The overlay fills the whole window and sits at the highest z-order among its siblings. Its
    // alignment places the surface at the start edge or the bottom center.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(Float.MAX_VALUE),
        contentAlignment = if (isSidePanel) Alignment.CenterStart else Alignment.BottomCenter
    ) {
        // When not dimmed, the alpha is lowered to 0.96 with the red filter on or 0.85 without it,
        // so whatever lies behind shows through. When dimmed, the source color's alpha is kept.
        var containerColor = if (isRedFilterEnabled) MaterialTheme.colorScheme.surface else Color(0xFF1A1F2E)
        if (!dimmed) {
            containerColor = containerColor.copy(alpha = if (isRedFilterEnabled) 0.96f else 0.85f)
        }
        // The handle, title and close-button colors follow the same red-filter switch as the
        // container.
        val handleColor =
            if (isRedFilterEnabled) MaterialTheme.colorScheme.outline else Color.LightGray.copy(alpha = 0.3f)
        val titleColor = if (isRedFilterEnabled) MaterialTheme.colorScheme.onSurface else Color.LightGray
        val closeBackgroundColor =
            if (isRedFilterEnabled) MaterialTheme.colorScheme.surfaceVariant else Color.LightGray.copy(alpha = 0.1f)
        val closeIconColor =
            if (isRedFilterEnabled) MaterialTheme.colorScheme.onSurface else Color.LightGray.copy(alpha = 0.7f)

        // The caller's modifier comes first. The paddings are applied outside the width cap, so
        // fillMaxWidth fills up to maxWidth inside them, and fillMaxHeight uses heightFraction of
        // the overlay's height.
        Surface(
            modifier = modifier
                .padding(bottom = bottomPadding)
                .padding(horizontal = horizontalPadding)
                .then(if (maxWidth != Dp.Infinity) Modifier.widthIn(max = maxWidth) else Modifier)
                .fillMaxWidth()
                .fillMaxHeight(heightFraction),
            shape = shape,
            color = containerColor,
            tonalElevation = 8.dp
        ) {
            // The navigation-bar inset keeps the lowest rows out from under the system bar. Full
            // height is needed so the weighted content can take whatever space is left.
            Column(
                modifier = Modifier
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .fillMaxWidth()
                    .fillMaxHeight()
            ) {
                // The visible flag only decides whether the small 32 by 4 bar is drawn. The
                // header, content and footer appear either way.
                if (visible) {
                    // Handle
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = 12.dp,
                                bottom = 8.dp
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier
                                .width(32.dp)
                                .height(4.dp)
                                .clip(RoundedCornerShape(2.dp))
                                .background(handleColor),
                        )
                    }
                }

                // Header
                if (showHandle || title != null || leadingAction != null) {
                    // The header row is composed when at least one of title, leadingAction or
                    // showHandle is present.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = contentPadding,
                                vertical = 12.dp,
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (title != null) {
                            Text(
                                text = title,
                                modifier = Modifier.weight(1f).padding(end = 16.dp),
                                color = titleColor,
                                style = MaterialTheme.typography.titleLarge,
                                fontWeight = FontWeight.W900
                            )
                        } else {
                            // With no title, this weighted spacer still pushes the actions and the
                            // close button to the end of the row.
                            Spacer(modifier = Modifier.weight(1f))
                        }
                        
                        // The actions sit after the title, and the 8 dp gap before the close
                        // button is only added when the button is also shown.
                        if (leadingAction != null) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                leadingAction()
                            }
                            if (showHandle) {
                                Spacer(modifier = Modifier.width(8.dp))
                            }
                        }

                        // The showHandle flag draws the close button, not the bar. The clip comes
                        // before background and clickable so the ripple stays circular.
                        if (showHandle) {
                            // Close Button
                            Box(
                                modifier = Modifier
                                    .size(32.dp)
                                    .clip(CircleShape)
                                    .background(closeBackgroundColor)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = ripple(),
                                        onClick = onDismiss
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                // The icon is a platform drawable, and its content description is
                                // a fixed English string.
                                Icon(
                                    painter = painterResource(id = android.R.drawable.ic_menu_close_clear_cancel),
                                    contentDescription = "Close",
                                    modifier = Modifier.size(20.dp),
                                    tint = closeIconColor
                                )
                            }
                        }
                    }
                }

                // Content
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .then(
                            if (dragEnabled) Modifier.verticalScroll(rememberScrollState()) else Modifier
                        )
                        .padding(horizontal = if (dragEnabled) contentPadding else 0.dp)
                        .padding(bottom = if (dragEnabled && footer == null) 24.dp else 8.dp)
                ) {
                    // The content runs in the inner column's ColumnScope with weight 1, so it
                    // takes the height left after the header and footer. With dragEnabled off, it
                    // gets neither scrolling nor side padding and must handle both itself. The
                    // bottom padding is 24 dp only when scrolling with no footer, otherwise 8 dp.
                    content()
                }
                
                // The footer sits outside the scrolling column, so it stays pinned at the bottom
                // while the content scrolls.
                if (footer != null) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = contentPadding)
                            .padding(top = 8.dp, bottom = 24.dp)
                    ) {
                        footer()
                    }
                }
            }
        }
    }
}

/**
 * Shows the sheet with visible set to false, so it has no bar and no header.
 */
@PreviewLightDark
@Composable
private fun MOSettingsBottomSheetNoHandlePreview() {
    MOTheme(darkTheme = true) {
        MOSettingsBottomSheet(
            onDismiss = {},
            visible = false,
            content = { }
        )
    }
}

/**
 * Shows the sheet with default arguments: the bar is drawn but no header row appears.
 */
@PreviewLightDark
@Composable
private fun MOSettingsBottomSheetPreview() {
    MOTheme(darkTheme = true) {
        MOSettingsBottomSheet(
            onDismiss = {},
            content = { }
        )
    }
}

@PreviewLightDark
@Composable
private fun MOSettingsBottomSheetScrollablePreview() {
    // Passes expanded as true, with all other arguments left at their defaults.
    MOTheme(darkTheme = true) {
        MOSettingsBottomSheet(
            onDismiss = {},
            expanded = true,
            content = { }
        )
    }
}
