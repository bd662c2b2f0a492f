/*
 * Shows a Material 3 snackbar for a SnackbarData inside a full-width, centered box. Its width is
 * capped by the adaptive window width class, and its colors switch between the red-filter palette
 * and fixed daytime colors. A non-null action label adds a text button that calls performAction,
 * and withDismissAction adds a close icon that calls dismiss, each reporting back to the snackbar
 * host.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.RedNightPalette

@Composable
fun MOSnackbar(
    data: SnackbarData,
    modifier: Modifier = Modifier,
) {
    val info = LocalMOAdaptiveInfo.current
    val redFilter = LocalRedFilterState.current.enabled
    // Compact leaves the width unbounded, so the snackbar spans the row; Medium caps it at 680dp
    // and Expanded at 760dp.
    val maxWidth =
        when (info.windowWidthClass) {
            MOWindowWidthClass.Compact -> Dp.Unspecified
            MOWindowWidthClass.Medium -> 680.dp
            MOWindowWidthClass.Expanded -> 760.dp
        }
    // When the red filter is on, every color comes from the theme or RedNightPalette; otherwise
    // fixed daytime colors are used.
    val containerColor = if (redFilter) RedNightPalette.paletteColor03 else Color(0xFF243748)
    val contentColor = if (redFilter) MaterialTheme.colorScheme.onSurface else Color.White
    val actionColor = if (redFilter) MaterialTheme.colorScheme.onSurface else Color(0xFF4FC3F7)
    val closeColor = if (redFilter) MaterialTheme.colorScheme.onSurfaceVariant else Color.White.copy(alpha = 0.8f)

    // The box fills the width and centers its content, so a capped snackbar sits in the middle and
    // not at the start.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        val actionLabel = data.visuals.actionLabel
        Snackbar(
            modifier =
                Modifier
                    .padding(horizontal = 8.dp)
                    .then(
                        if (maxWidth != Dp.Unspecified) {
                            Modifier.widthIn(max = maxWidth)
                        } else {
                            Modifier
                        },
                    )
                    .fillMaxWidth(),
            shape = RoundedCornerShape(0.dp),
            containerColor = containerColor,
            contentColor = contentColor,
            actionContentColor = actionColor,
            dismissActionContentColor = closeColor,
            actionOnNewLine = true,
            action =
                actionLabel?.let { label ->
                    @Composable {
                        // This button exists only when actionLabel is non-null, and
                        // actionOnNewLine = true places it below the message.
                        TextButton(
                            onClick = { data.performAction() },
                            colors = ButtonDefaults.textButtonColors(contentColor = actionColor),
                        ) {
                            Text(text = label)
                        }
                    }
                },
            dismissAction =
                if (data.visuals.withDismissAction) {
                    @Composable {
                        // The close icon is built only when withDismissAction is true; its
                        // contentDescription is null, so it has no spoken label.
                        IconButton(onClick = { data.dismiss() }) {
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = null,
                                tint = closeColor,
                            )
                        }
                    }
                } else {
                    null
                },
        ) {
            // The color is passed explicitly so the message matches the container's chosen content
            // color.
            Text(
                text = data.visuals.message,
                color = contentColor,
            )
        }
    }
}

@Preview
@Composable
fun MOSnackbarPreview() {
    MOTheme {
        snackbarExamples()
    }
}
