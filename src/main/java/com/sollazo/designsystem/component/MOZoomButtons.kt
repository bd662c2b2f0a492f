package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

/**
 * Alpha 0x99 is about 60% opaque black, so the buttons stay readable over any sky background.
 */
private val ContainerColor = Color(0x99000000)
/**
 * Alpha 0xCC, about 80%, makes the pressed state darker than the idle one.
 */
private val PressedContainerColor = Color(0xCC333344)
private val PressedContentColor = Color(0xFF5FD8DD)

/**
 * Vertical zoom in / zoom out buttons with tap and press-and-hold handling.
 *
 * @param onZoomInRelease Called on a tap on the Zoom In button
 * @param onZoomOutRelease Called on a tap on the Zoom Out button
 * @param onZoomInLongPress Called when a long press is detected on Zoom In
 * @param onZoomOutLongPress Called when a long press is detected on Zoom Out
 * @param onClick Called when a long press on either button ends, or when a button leaves the composition during one
 * @param modifier Modifier for the column container
 * @param enabled Whether the buttons are interactive
 */
@Composable
fun MOZoomButtons(
    onZoomInRelease: () -> Unit,
    onZoomOutRelease: () -> Unit,
    onZoomInLongPress: () -> Unit,
    onZoomOutLongPress: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val zoomInLabel = stringResource(R.string.ZoomIn)
    val zoomOutLabel = stringResource(R.string.ZoomOut)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ZoomButton(
            icon = Icons.Filled.Add,
            contentDescription = zoomInLabel,
            onRelease = onZoomInRelease,
            onLongPress = onZoomInLongPress,
            onClick = onClick,
            enabled = enabled,
        )
        ZoomButton(
            icon = Icons.Filled.Remove,
            contentDescription = zoomOutLabel,
            onRelease = onZoomOutRelease,
            onLongPress = onZoomOutLongPress,
            onClick = onClick,
            enabled = enabled,
        )
    }
}

@Composable
private fun ZoomButton(
    icon: ImageVector,
    contentDescription: String,
    onRelease: () -> Unit,
    onLongPress: () -> Unit,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    // Whether the button is currently held down
    var isPressed by remember { mutableStateOf(false) }
    // Whether a long press is in progress
    var longPressConsumed by remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current

    // Keyed on Unit, so this runs once per button. It reads longPressConsumed from state at
    // dispose time, not from the first composition.
    DisposableEffect(Unit) {
        onDispose {
            // The button leaves the composition during a long press: report its end (once: the
            // cancelled gesture's own end sees the flag cleared)
            if (longPressConsumed) {
                longPressConsumed = false
                onClick()
            }
        }
    }

    // copy replaces the alpha rather than scaling it, so a disabled button is 30% opaque, not 60%
    // of 30%.
    val containerBg = if (!enabled) ContainerColor.copy(alpha = 0.3f)
    else if (isPressed) PressedContainerColor
    else ContainerColor

    val iconTint = if (!enabled) Color.White.copy(alpha = 0.38f)
    else if (isPressed) PressedContentColor
    else Color.White

    Surface(
        modifier = Modifier
            .size(48.dp)
            .pointerInput(enabled) {
                if (enabled) {
                    // onPress runs for every touch. onTap fires only on a release before the
                    // long-press timeout, and onLongPress fires during the hold. So a hold gives
                    // onLongPress and then onClick, never onRelease.
                    detectTapGestures(
                        onLongPress = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            longPressConsumed = true
                            onLongPress()
                        },
                        onPress = {
                            isPressed = true
                            haptic.performHapticFeedback(HapticFeedbackType.SegmentTick)
                            try {
                                tryAwaitRelease()
                            } finally {
                                isPressed = false
                                if (longPressConsumed) {
                                    // End of a long press
                                    longPressConsumed = false
                                    // The flag is cleared before onClick, so disposing right after a
                                    // release does not report the same long press twice. A cancelled
                                    // press, where tryAwaitRelease returns false, also arrives here
                                    // and still reports the end, and so does a gesture cancelled
                                    // because the button was disabled during the hold.
                                    onClick()
                                }
                            }
                        },
                        onTap = {
                            longPressConsumed = false
                            onRelease()
                        },
                    )
                }
            }
            .semantics {
                // The label sits on the Surface because the Icon below has a null description, so
                // screen readers announce it once.
                this.contentDescription = contentDescription
            },
        shape = CircleShape,
        color = containerBg,
    ) {
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The 28dp icon is centred inside the 48dp circle, which is also the touch target
            // size.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = iconTint,
            )
        }
    }
}

@Composable
@Preview
private fun MOZoomButtonsPreview() {
    MOTheme {
        Box(
            modifier = Modifier
                .background(
                    brush = Brush.linearGradient(
                        listOf(
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
                            MaterialTheme.colorScheme.inversePrimary.copy(alpha = 0.8f),
                        )
                    )
                )
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            MOZoomButtons(
                onZoomInRelease = {},
                onZoomOutRelease = {},
                onZoomInLongPress = {},
                onZoomOutLongPress = {},
                onClick = {},
                enabled = true,
            )
        }
    }
}

@Composable
@Preview
private fun MOZoomButtonsDisabledPreview() {
    MOTheme {
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            MOZoomButtons(
                onZoomInRelease = {},
                onZoomOutRelease = {},
                onZoomInLongPress = {},
                onZoomOutLongPress = {},
                onClick = {},
                enabled = false,
            )
        }
    }
}
