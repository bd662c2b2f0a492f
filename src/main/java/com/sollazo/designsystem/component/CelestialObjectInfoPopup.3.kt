package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.RedFilterState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
private fun PopupPreviewFrame(
    redFilterEnabled: Boolean = false,
    content: @Composable () -> Unit
) = MOTheme(true) {
    val wrappedContent = @Composable {
        ProvideMOAdaptiveInfo {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
            ) {
                content()
            }
        }
    }
    // The red filter state is provided only when requested. Otherwise content sees the default
    // LocalRedFilterState.
    if (redFilterEnabled) {
        CompositionLocalProvider(
            LocalRedFilterState provides RedFilterState(true),
            content = wrappedContent
        )
    } else {
        wrappedContent()
    }
}

val InfoLines = listOf(
    "Alt: 45.2°  Az: 180.5° (S)",
    "Magnitude: -2.5",
    "Distance: 5.2 AU",
    "Rise: 18:34  Transit: 23:12  Set: 03:50",
    "Constellation: Sagittarius"
)

@Composable
private fun PopupRailIconButton(
    icon: ImageVector,
    contentDescription: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    dispatch: (() -> Unit) -> Unit = { it() },
    buttonSize: Dp = 32.dp,
    iconSize: Dp = 18.dp,
    underlineWidth: Dp = 16.dp,
) {
    val iconColor =
        if (selected) popupAccent(Color(0xFF87CEEB)) else popupNeutral(0.82f)

    // enabled only gates the callback. The IconButton itself stays enabled, so it keeps its normal
    // look and ripple when enabled is false.
    IconButton(
        onClick = { if (enabled) dispatch(onClick) },
        modifier = modifier.size(buttonSize),
        colors = IconButtonDefaults.iconButtonColors(
            contentColor = iconColor
        )
    ) {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                imageVector = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(iconSize)
            )
            if (selected) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(top = 24.dp)
                        .size(width = underlineWidth, height = 1.5.dp)
                        .background(iconColor)
                )
            }
        }
    }
}

@Composable
private fun PopupRailLongPressIconButton(
    icon: ImageVector,
    contentDescription: String,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    onLongPress: () -> Unit,
    onLongPressRelease: () -> Unit,
    dispatch: (() -> Unit) -> Unit,
    modifier: Modifier = Modifier,
    buttonSize: Dp = 32.dp,
    iconSize: Dp = 18.dp,
    underlineWidth: Dp = 16.dp,
) {
    val scope = rememberCoroutineScope()
    val longPressActive: MutableState<Boolean> = remember { mutableStateOf(false) }
    val pendingLongPress: MutableState<Job?> = remember { mutableStateOf(null) }

    val iconColor = when {
        // The long-press highlight outranks selection, so colour and underline show the hold even
        // on an unselected button.
        longPressActive.value -> popupAccent(Color(0xFF4FC3F7))
        selected -> popupAccent(Color(0xFF87CEEB))
        else -> popupNeutral(0.82f)
    }

    // Keyed on enabled so the gesture detector restarts when it changes, and the handler reads the
    // current value rather than the one captured at first composition.
    Box(
        modifier = modifier
            .size(buttonSize)
            .pointerInput(enabled) {
                detectTapGestures(
                    onPress = {
                        // Fire the long-press action if the pointer is held long enough
                        val job = scope.launch {
                            // Fires only if the pointer is still down after 500 ms. The job is
                            // cancelled on release or cancellation, so a shorter tap never reaches
                            // the long-press path.
                            delay(500L)
                            // Set before dispatching so the release handler sees it and suppresses
                            // the click.
                            longPressActive.value = true
                            dispatch(onLongPress)
                        }
                        pendingLongPress.value = job
                        val released = tryAwaitRelease()
                        job.cancel()
                        pendingLongPress.value = null
                        if (longPressActive.value) {
                            longPressActive.value = false
                            // Ending a hold never also fires onClick. This callback runs directly,
                            // not through dispatch.
                            onLongPressRelease()
                        } else if (released && enabled) {
                            // Only a real lift counts: tryAwaitRelease returns false when the
                            // gesture is cancelled instead.
                            dispatch(onClick)
                        }
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = iconColor
        )
        if (selected || longPressActive.value) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .size(width = underlineWidth, height = 1.5.dp)
                    .background(iconColor)
            )
        }
    }
}
