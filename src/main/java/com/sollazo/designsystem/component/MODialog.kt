/*
 * Builds a modal dialog in two visual variants behind one public entry point, MODialog, which
 * passes its arguments to one of two private composables chosen by astronomyStyle. Both variants
 * read the window width class from LocalMOAdaptiveInfo to pick a width and a side padding, and
 * pick a container colour from LocalRedFilterState. Both wrap their body in a MaterialTheme whose
 * surface colours are overridden so that nested text and buttons match the card. Each lays out a
 * title row with a slot, an optional message, the caller's content, and a footer row with a second
 * slot and an optional outlined button that dismisses. The astronomy variant adds a scale
 * animation and its own tap-outside layer. When maxHeightFraction is set, it also caps the
 * dialog's height and scrolls the middle section.
 */
package com.sollazo.designsystem.component

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.nightAwareNeutral

/**
 * Card background used when the red filter is off. Both variants draw it at 96% alpha, and it also
 * becomes the surface colour of the overridden scheme.
 */
private val DialogContainerColor = Color(0xFF1A1F2E)
/**
 * Replaces the colour above in both variants whenever LocalRedFilterState reports enabled.
 */
private val RedFilterDialogContainerColor = Color(0xFF170607)

/**
 * Variant chosen when astronomyStyle is true, and the only one that honours maxHeightFraction and
 * contentSpacing. With a fraction, the layout is header, then a weighted scrolling body, then
 * footer. With null, every section wraps its content and nothing scrolls.
 */
@Composable
private fun AstronomyThemedDialog(
    onDismissRequest: () -> Unit,
    title: String,
    message: String?,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    showCancel: Boolean,
    confirmLabel: String,
    leadingEmptySlot: @Composable RowScope.() -> Unit,
    trailingEmptySlot: @Composable RowScope.() -> Unit,
    maxHeightFraction: Float?,
    contentSpacing: Dp,
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier
) {
    // Animates only until the first run has finished, afterwards changes apply instantly
    var expanded by remember { mutableStateOf(false) }
    // The value feeds Modifier.scale on the card only, so the outer tap-catching Box and its
    // padding are never scaled.
    val dialogScale by animateFloatAsState(
        targetValue = 1.0f,
        animationSpec = if (!expanded) {
            tween(durationMillis = 200, easing = FastOutSlowInEasing)
        } else {
            tween(durationMillis = 0)
        },
        label = "dialogScale",
        finishedListener = { expanded = true }
    )

    val shape = RoundedCornerShape(22.dp)
    val info = LocalMOAdaptiveInfo.current
    val containerColor =
        if (LocalRedFilterState.current.enabled) {RedFilterDialogContainerColor} else {DialogContainerColor}
    // Width requested from MOStyledDialogContainer for each width class. For example, a Medium
    // window gives 720f, which becomes 720.dp at the call.
    val dialogWidth = when (info.windowWidthClass) {
        MOWindowWidthClass.Compact -> 640.0f
        MOWindowWidthClass.Medium -> 720.0f
        MOWindowWidthClass.Expanded -> 780.0f
    }
    // Horizontal inset of the full-window Box, not of the card. On a Compact window, 20f becomes
    // 20.dp on each side, so the card never reaches the window edge on that axis.
    val dialogPadding = when (info.windowWidthClass) {
        MOWindowWidthClass.Compact -> 20.0f
        MOWindowWidthClass.Medium -> 32.0f
        MOWindowWidthClass.Expanded -> 48.0f
    }

    // Copies the ambient scheme and overrides only the surface and outline roles. It is installed
    // inside the card, so the title, message, caller content and MOButton read these values, while
    // everything outside the card keeps the surrounding theme.
    val colorScheme = MaterialTheme.colorScheme.copy(
        surface = containerColor,
        onSurface = Color.White.nightAwareNeutral(true),
        surfaceVariant = containerColor,
        onSurfaceVariant = Color.White.copy(alpha = 0.8f).nightAwareNeutral(true),
        outline = Color.White.copy(alpha = 0.24f).nightAwareNeutral(true)
    )

    // usePlatformDefaultWidth = false removes the platform's own width limit on the dialog window,
    // leaving the size to the Box and the width chosen above.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
            usePlatformDefaultWidth = false
        )
    ) {
        // Full-window layer inside the dialog window. With a fraction, it fills the whole size, so
        // fillMaxHeight(fraction) on the card has a bounded height to take a share of. With null,
        // it only fills the width. Its pointerInput is keyed on dismissOnClickOutside, so the
        // handler restarts when that flag changes, and taps on the padded area around the card
        // call onDismissRequest.
        Box(
            modifier = modifier
                .then(if (maxHeightFraction != null) Modifier.fillMaxSize() else Modifier.fillMaxWidth())
                .pointerInput(dismissOnClickOutside) { if (dismissOnClickOutside) detectTapGestures { onDismissRequest() } }
                .padding(horizontal = dialogPadding.dp, vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The empty detectTapGestures on the card takes taps made on the card itself, so they
            // do not reach the outer Box's dismiss handler. Example: with maxHeightFraction 0.85f
            // and 800dp of Box height left after its 16dp vertical padding, the card is at most
            // 680dp tall. The card's own padding is zero because each section below applies its
            // own 24dp side inset.
            MOStyledDialogContainer(
                modifier = (if (maxHeightFraction != null) Modifier.fillMaxHeight(maxHeightFraction) else Modifier)
                    .scale(dialogScale).pointerInput(Unit) { detectTapGestures { } },
                dialogWidth = dialogWidth.dp,
                shape = shape,
                horizontalPadding = 0.dp,
                verticalPadding = 0.dp,
                backgroundColor = containerColor.copy(alpha = 0.96f),
                shadowElevation = 22.dp
            ) {
                MaterialTheme(colorScheme = colorScheme) {
                    Column(
                        modifier = if (maxHeightFraction != null) Modifier.fillMaxSize() else Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top
                    ){
                        // Header section. It is not weighted, so it keeps its natural height above
                        // the body.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 24.dp,
                                    top = 20.dp,
                                    end = 24.dp,
                                    bottom = 16.dp
                                )
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // weight(1f) gives the title the width left after leadingEmptySlot
                                // is measured, so a long title wraps instead of pushing the slot
                                // out of the row.
                                Text(
                                    text = title,
                                    modifier = Modifier.weight(1f),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = MaterialTheme.typography.headlineSmall
                                )
                                // leadingEmptySlot is placed after the title, at the end of the
                                // row. MODialog's default for it is empty.
                                leadingEmptySlot()
                            }
                            // A null message omits the Text entirely, so no 6dp gap is left under
                            // the title.
                            if (message != null) {
                                Text(
                                    text = message,
                                    modifier = Modifier.padding(top = 6.dp),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                        }

                        // Body section. With a fraction, weight(1f) gives it the height left after
                        // the header and footer are measured, so the footer stays on the card.
                        // With null, it takes the content's natural height.
                        Box(
                            modifier = (if (maxHeightFraction != null) Modifier.weight(1f) else Modifier)
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp)
                        ) {
                        // contentSpacing separates consecutive children of content. With the
                        // default 12dp, three children get two 12dp gaps.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .then(
                                    if (maxHeightFraction != null) {
                                        // verticalScroll needs a bounded height to scroll within.
                                        // fillMaxHeight takes the weighted Box's height, and
                                        // longer content scrolls inside it.
                                        Modifier.fillMaxHeight().verticalScroll(rememberScrollState())
                                    } else {
                                        Modifier
                                    }
                                ),
                            verticalArrangement = Arrangement.spacedBy(contentSpacing)
                        ) {
                            content()
                        }
                        }

                        // Footer section, padded apart from the body and never scrolled.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 24.dp,
                                    top = 14.dp,
                                    end = 24.dp,
                                    bottom = 18.dp
                                )
                        ) {
                            // Arrangement.End packs children to the right in call order, so
                            // trailingEmptySlot appears to the left of the button.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                trailingEmptySlot()
                                // The button shows confirmLabel but calls onDismissRequest, the
                                // same callback as back press and outside taps. With showCancel
                                // false and an empty slot, the row is empty but the footer padding
                                // remains.
                                if (showCancel) {
                                    MOButton(text = confirmLabel, variant = MOButtonVariant.Outlined, onClick = onDismissRequest)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Variant chosen when astronomyStyle is false. It has no scale animation, no height cap and no
 * scrolling. Every section sits in one padded Column, and outside taps are left to
 * DialogProperties alone.
 */
@Composable
private fun DefaultThemedDialog(
    onDismissRequest: () -> Unit,
    title: String,
    message: String?,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    showCancel: Boolean,
    confirmLabel: String,
    leadingEmptySlot: @Composable RowScope.() -> Unit,
    trailingEmptySlot: @Composable RowScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier
) {
    val info = LocalMOAdaptiveInfo.current
    val containerColor = if (LocalRedFilterState.current.enabled) RedFilterDialogContainerColor else DialogContainerColor

    // Narrower than the astronomy widths, and Medium and Expanded both request 560f.
    val width = when (info.windowWidthClass) {
        MOWindowWidthClass.Compact -> 520.0f
        MOWindowWidthClass.Medium -> 560.0f
        MOWindowWidthClass.Expanded -> 560.0f
    }
    // Here the width-class padding is passed to the card as horizontalPadding rather than applied
    // around it.
    val padding = when (info.windowWidthClass) {
        MOWindowWidthClass.Compact -> 20.0f
        MOWindowWidthClass.Medium -> 32.0f
        MOWindowWidthClass.Expanded -> 48.0f
    }

    val colorScheme = MaterialTheme.colorScheme.copy(
        surface = containerColor,
        onSurface = Color.White.nightAwareNeutral(true),
        surfaceVariant = containerColor,
        onSurfaceVariant = Color.White.copy(alpha = 0.8f).nightAwareNeutral(true),
        outline = Color.White.copy(alpha = 0.24f).nightAwareNeutral(true)
    )

    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
            usePlatformDefaultWidth = false
        )
    ) {
        // The modifier from MODialog goes straight to the card, whereas the astronomy variant
        // applies it to the full-window Box.
        MOStyledDialogContainer(
            modifier = modifier,
            dialogWidth = width.dp,
            shape = RoundedCornerShape(24.dp),
            horizontalPadding = padding.dp,
            backgroundColor = containerColor.copy(alpha = 0.96f),
            shadowElevation = 14.dp
        ) {
            MaterialTheme(colorScheme = colorScheme) {
                // The children of content become direct children of this Column, so they too are
                // 16dp apart, and contentSpacing does not apply.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = title,
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.headlineSmall
                        )
                        leadingEmptySlot()
                    }
                    // A null message adds no child, so no extra 16dp gap appears.
                    if (message != null) {
                        Text(
                            text = message,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    content()
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        trailingEmptySlot()
                        // Same footer rule as the astronomy variant: the button shows confirmLabel
                        // and calls onDismissRequest.
                        if (showCancel) {
                            MOButton(text = confirmLabel, variant = MOButtonVariant.Outlined, onClick = onDismissRequest)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Public entry point, where astronomyStyle picks the variant. maxHeightFraction (default 0.85f)
 * and contentSpacing (default 12dp) reach only the astronomy variant and are ignored otherwise.
 * Passing null for maxHeightFraction makes the astronomy dialog wrap its content without
 * scrolling.
 */
@Composable
fun MODialog(
    onDismissRequest: () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
    message: String? = null,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    astronomyStyle: Boolean = true,
    showCancel: Boolean = true,
    confirmLabel: String = "Close",
    leadingEmptySlot: @Composable RowScope.() -> Unit = {},
    trailingEmptySlot: @Composable RowScope.() -> Unit = {},
    maxHeightFraction: Float? = 0.85f,
    contentSpacing: Dp = 12.dp,
    content: @Composable ColumnScope.() -> Unit
) {
    if (astronomyStyle) {
        AstronomyThemedDialog(
            onDismissRequest = onDismissRequest,
            title = title,
            message = message,
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
            showCancel = showCancel,
            confirmLabel = confirmLabel,
            modifier = modifier,
            leadingEmptySlot = leadingEmptySlot,
            trailingEmptySlot = trailingEmptySlot,
            maxHeightFraction = maxHeightFraction,
            contentSpacing = contentSpacing,
            content = content
        )
    } else {
        DefaultThemedDialog(
            onDismissRequest = onDismissRequest,
            title = title,
            message = message,
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
            showCancel = showCancel,
            confirmLabel = confirmLabel,
            modifier = modifier,
            leadingEmptySlot = leadingEmptySlot,
            trailingEmptySlot = trailingEmptySlot,
            content = content
        )
    }
}

@Preview
@Composable
private fun MODialogAstronomyPreview() {
    // Renders the astronomy variant in the dark theme with an empty body, so only the title row
    // and the Close button appear.
    MOTheme(darkTheme = true) {
            MODialog(
                onDismissRequest = {  },
                message = null,
                title = "Astronomy",
                astronomyStyle = true,
                confirmLabel = "Close") {}
    }
}

@Preview
@Composable
private fun MODialogDefaultPreview() {
    // Renders the default variant with MOTheme's default arguments and an empty body.
    MOTheme {
            MODialog(onDismissRequest = {  }, message = null, title = "Default", astronomyStyle = false, confirmLabel = "Close") {}
    }
}
