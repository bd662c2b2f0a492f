/*
 * Shows a modal dialog with an optional round icon, a title, a body that is either caller content
 * or a subtitle, and up to two buttons, but only while isVisible is true. It reads the red-filter
 * state and the adaptive window width class from composition locals. Those pick the background,
 * the maximum card width and the side padding. A copied Material color scheme is installed inside
 * the card, so the title, the subtitle and any caller content read the dialog's light-on-dark
 * colors instead of the app theme. Back press, a tap outside the card and the system outside-click
 * all go through one dismissRequest, which does nothing when the dialog is not cancelable. The
 * private previews at the end call the dialog inside MOTheme with different button setups.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTextSizes
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.RedNightPalette
import com.sollazo.designsystem.theme.nightAwareNeutral

// Default colors and values

val DefaultDialogColor = Color(0xFF1A1F2E)
const val DefaultFlags = 0

/**
 * Several parameters only matter in certain branches. maxContentHeight is a dp count and is
 * applied only when isScrollable is true. textAlign affects only the subtitle, never the title.
 * isConfirmEnabled affects only the confirm button. onConfirm and onDismissAction have no effect
 * unless confirmText or dismissText is also non-null.
 */
@Composable
fun MOAlertDialog(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String = "",
    icon: ImageVector? = null,
    painter: Painter? = null,
    confirmText: String? = null,
    onConfirm: (() -> Unit)? = null,
    dismissText: String? = null,
    onDismissAction: (() -> Unit)? = null,
    isConfirmEnabled: Boolean = true,
    isCancelable: Boolean = true,
    isWarning: Boolean = false,
    textAlign: TextAlign = TextAlign.Center,
    stackButtons: Boolean = false,
    isScrollable: Boolean = false,
    maxContentHeight: Int = 300,
    content: (@Composable () -> Unit)? = null,
) {
    // Returning early removes the whole Dialog from composition. Any state remembered inside it,
    // such as the body scroll position, is dropped, so reopening the dialog starts again from the
    // top.
    if (!isVisible) return

    // A non-cancelable dialog ignores dismiss requests
    val ignoreDismiss = remember<() -> Unit> { {} }
    // ignoreDismiss is remembered so it stays the same lambda across recompositions.
    // dismissRequest is also the key of the scrim pointerInput below, so a fresh lambda on each
    // recomposition would restart that tap detector every time.
    val dismissRequest = if (isCancelable) onDismiss else ignoreDismiss

    val dialogShape = RoundedCornerShape(24.dp)

    val redState = LocalRedFilterState.current
    val isRedEnabled = redState.enabled

    val adaptiveInfo = LocalMOAdaptiveInfo.current
    // The card width is capped per width class: 520.dp on Compact and 560.dp on Medium or
    // Expanded. The side padding below can shrink the card further on narrow windows.
    val maxWidth = when (adaptiveInfo.windowWidthClass) {
        MOWindowWidthClass.Compact -> 520.dp
        MOWindowWidthClass.Medium, MOWindowWidthClass.Expanded -> 560.dp
    }
    // This is the horizontal gap between the window edge and the card. For example, a Compact
    // window with a 360.dp width leaves at most 360 − 2×24 = 312.dp for the card.
    val horizontalPadding = when (adaptiveInfo.windowWidthClass) {
        MOWindowWidthClass.Compact -> 24.dp
        MOWindowWidthClass.Medium -> 32.dp
        MOWindowWidthClass.Expanded -> 48.dp
    }

    val redBackgroundColor = RedNightPalette.paletteColor03
    // The red night palette color replaces the default dark blue only while the red filter is
    // enabled. The same color also feeds surface and surfaceVariant in the scheme below.
    val backgroundColor = if (isRedEnabled) redBackgroundColor else DefaultDialogColor
    // This scheme is applied with the nested MaterialTheme further down. So
    // MaterialTheme.colorScheme.onSurface inside the card resolves to these values, not to the app
    // theme around the dialog.
    val dialogColorScheme = MaterialTheme.colorScheme.copy(
        surface = backgroundColor,
        onSurface = Color.White.nightAwareNeutral(true),
        surfaceVariant = backgroundColor,
        onSurfaceVariant = Color.White.copy(alpha = 0.8f).nightAwareNeutral(true),
        outline = Color.White.copy(alpha = 0.24f).nightAwareNeutral(true),
    )
    // With a warning, the icon colors below are taken from their own isWarning branch. accentColor
    // only reaches them in the non-warning case.
    val accentColor = if (isWarning) Color(0xFFFFA000) else dialogColorScheme.onSurface

    // usePlatformDefaultWidth = false lets the full-size Box below cover the whole dialog window,
    // so the card width comes from maxWidth instead of the platform default. Back press and
    // outside click are switched off when the dialog is not cancelable.
    Dialog(
        onDismissRequest = dismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = isCancelable,
            dismissOnClickOutside = isCancelable,
            usePlatformDefaultWidth = false
        )
    ) {
        MORedFilterWrapper {
            // This Box fills the window and acts as the scrim. A tap anywhere on it calls
            // dismissRequest, so it closes a cancelable dialog and is ignored otherwise.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(dismissRequest) { detectTapGestures { dismissRequest() } }
                    .padding(horizontal = horizontalPadding, vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // The empty tap detector on the card consumes taps on the card itself. Without it,
                // a tap inside the card would also reach the scrim's detector and dismiss the
                // dialog. The caller's modifier is applied to this container, not to the outer
                // Box.
                MOStyledDialogContainer(
                    modifier.pointerInput(Unit) { detectTapGestures { } },
                    maxWidth,
                    dialogShape,
                    0.dp,
                    0.dp,
                    backgroundColor.copy(alpha = 0.96f),
                    shadowElevation = 18.dp
                ) {
                    MaterialTheme(colorScheme = dialogColorScheme) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(24.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Icon area (if provided)
                            if (painter != null || icon != null) {
                                // A warning icon uses its own amber tint with an 18% background. A
                                // non-warning icon uses the onSurface-based accent at 16%.
                                val iconTint = if (isWarning) Color(0xFFFFB74D) else accentColor
                                val iconBackground = if (isWarning) {
                                    iconTint.copy(alpha = 0.18f)
                                } else {
                                    accentColor.copy(alpha = 0.16f)
                                }
                                // The corner radius of 30.dp is half the 60.dp size, which makes
                                // the icon background a circle.
                                Box(
                                    modifier = Modifier
                                        .size(60.dp)
                                        .clip(RoundedCornerShape(30.dp))
                                        .background(iconBackground),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // When both painter and icon are given, only the painter is
                                    // drawn. It keeps its own colors through Color.Unspecified,
                                    // while a vector icon is tinted.
                                    if (painter != null) {
                                        Icon(
                                            painter = painter,
                                            contentDescription = null,
                                            modifier = Modifier.size(34.dp),
                                            tint = Color.Unspecified
                                        )
                                    } else if (icon != null) {
                                        Icon(
                                            imageVector = icon,
                                            contentDescription = null,
                                            modifier = Modifier.size(34.dp),
                                            tint = iconTint
                                        )
                                    }
                                }
                                // This gap exists only when an icon is shown, so a dialog without
                                // an icon starts directly with the title.
                                Spacer(modifier = Modifier.height(16.dp))
                            }

                            // Title
                            Text(
                                text = title,
                                modifier = Modifier.fillMaxWidth(),
                                color = MaterialTheme.colorScheme.onSurface,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.headlineSmall.copy(
                                    fontSize = MOTextSizes.textSize24,
                                    fontWeight = FontWeight.Bold,
                                    letterSpacing = 0.2.sp,
                                    lineHeight = MOTextSizes.textSize24 * 1.2f
                                )
                            )

                            // The gap is added only when a body will follow. A subtitle that is
                            // empty or only whitespace counts as absent, the same test used when
                            // choosing the body.
                            if (content != null || subtitle.isNotBlank()) {
                                Spacer(modifier = Modifier.height(12.dp))
                            }

                            // Body height is capped only when scrolling is enabled
                            val bodyModifier = if (isScrollable) {
                                // The cap is in dp, so the default 300 limits the body to 300.dp,
                                // and longer content then scrolls. clipToBounds keeps scrolled
                                // content from drawing outside that area.
                                Modifier
                                    .fillMaxWidth()
                                    .heightIn(max = maxContentHeight.dp)
                                    .clipToBounds()
                                    .verticalScroll(rememberScrollState())
                            } else {
                                // Without scrolling the body takes its full height, so long
                                // content can push the buttons out of reach.
                                Modifier.fillMaxWidth()
                            }

                            // Custom content or subtitle
                            if (content != null) {
                                // Custom content takes precedence: when content is non-null, the
                                // subtitle is not shown even if it is set.
                                Box(modifier = bodyModifier) {
                                    content()
                                }
                            } else if (subtitle.isNotBlank()) {
                                Text(
                                    text = subtitle,
                                    modifier = bodyModifier,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    textAlign = textAlign,
                                    style = MaterialTheme.typography.bodyMedium.copy(
                                        fontSize = MOTextSizes.textSize14,
                                        lineHeight = MOTextSizes.textSize14 * 1.45f
                                    )
                                )
                            }

                            // Buttons
                            when {
                                // Buttons and their 18.dp top gap appear only if at least one
                                // label is non-null. With neither label, the dialog can only be
                                // closed through dismissRequest, so a non-cancelable dialog then
                                // has no way to close from inside.
                                confirmText != null || dismissText != null -> {
                                    Spacer(modifier = Modifier.height(18.dp))
                                    // In stacked mode the confirm button sits on top and the
                                    // dismiss button below, each at full width.
                                    if (stackButtons) {
                                        Column(
                                            modifier = Modifier.fillMaxWidth(),
                                            verticalArrangement = Arrangement.spacedBy(10.dp)
                                        ) {
                                            // The confirm click only calls onConfirm when it is
                                            // set. It never hides the dialog itself, so the caller
                                            // must set isVisible to false.
                                            confirmText?.let { ct ->
                                                MOButton(
                                                    onClick = { onConfirm?.invoke() },
                                                    text = ct,
                                                    variant = MOButtonVariant.Primary,
                                                    enabled = isConfirmEnabled,
                                                    fullWidth = true
                                                )
                                            }
                                            // The dismiss button falls back to onDismiss directly,
                                            // not to dismissRequest. So it still closes a dialog
                                            // with isCancelable = false.
                                            dismissText?.let { dt ->
                                                MOButton(
                                                    onClick = onDismissAction ?: onDismiss,
                                                    text = dt,
                                                    variant = MOButtonVariant.Outlined,
                                                    fullWidth = true
                                                )
                                            }
                                        }
                                    } else {
                                        // With both labels, the two buttons share the row equally
                                        // through weight(1f), 12.dp apart. With one label, that
                                        // single button is centered and full width.
                                        Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            horizontalArrangement = if (confirmText != null && dismissText != null) {
                                                Arrangement.spacedBy(12.dp)
                                            } else {
                                                Arrangement.Center
                                            }
                                        ) {
                                            // In the row, the dismiss button comes before the
                                            // confirm button, so it is on the start side.
                                            dismissText?.let { dt ->
                                                if (confirmText != null) {
                                                    MOButton(
                                                        onClick = onDismissAction ?: onDismiss,
                                                        modifier = Modifier.weight(1f),
                                                        text = dt,
                                                        variant = MOButtonVariant.Outlined
                                                    )
                                                } else {
                                                    MOButton(
                                                        onClick = onDismissAction ?: onDismiss,
                                                        text = dt,
                                                        variant = MOButtonVariant.Outlined,
                                                        fullWidth = true
                                                    )
                                                }
                                            }
                                            // This branch uses the same weight-or-full-width
                                            // choice as the dismiss button, which keeps the two
                                            // buttons the same size.
                                            confirmText?.let { ct ->
                                                if (dismissText != null) {
                                                    MOButton(
                                                        onClick = { onConfirm?.invoke() },
                                                        modifier = Modifier.weight(1f),
                                                        text = ct,
                                                        variant = MOButtonVariant.Primary,
                                                        enabled = isConfirmEnabled
                                                    )
                                                } else {
                                                    MOButton(
                                                        onClick = { onConfirm?.invoke() },
                                                        text = ct,
                                                        variant = MOButtonVariant.Primary,
                                                        enabled = isConfirmEnabled,
                                                        fullWidth = true
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

// Preview examples
@Composable
private fun MOAlertDialogDismissOnlyPreview() {
    MOTheme {
        // With only dismissText, the preview shows one full-width outlined button. That button
        // calls onDismiss because onDismissAction is null.
        MOAlertDialog(isVisible = true, onDismiss = {}, title = "Dismiss only", dismissText = "Close")
    }
}

@Composable
private fun MOAlertDialogNoButtonsPreview() {
    MOTheme {
        // With no labels, the preview shows only the title: no body, no buttons and no button gap.
        MOAlertDialog(isVisible = true, onDismiss = {}, title = "No buttons")
    }
}

@Composable
private fun MOAlertDialogSingleButtonPreview() {
    MOTheme {
        // With only confirmText, the preview shows a single centered, full-width primary button.
        MOAlertDialog(isVisible = true, onDismiss = {}, title = "Single button", confirmText = "OK", onConfirm = {})
    }
}

@Composable
private fun MOAlertDialogTwoButtonsPreview() {
    MOTheme {
        // With both labels and stackButtons false, the preview shows Cancel on the start side and
        // OK on the end side, each taking half the row.
        MOAlertDialog(isVisible = true, onDismiss = {}, title = "Two buttons", confirmText = "OK", onConfirm = {}, dismissText = "Cancel")
    }
}
