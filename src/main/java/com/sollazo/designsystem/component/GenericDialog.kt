package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.sollazo.designsystem.theme.MOTheme

/**
 * A generic MD3 dialog whose maximum width and horizontal padding adapt to the window width class.
 *
 * @param onDismiss Called when the dialog should be closed
 * @param title Title of the dialog
 * @param text Optional subtitle text of the dialog
 * @param dismissOnBackPress Whether the dialog can be dismissed with the back button
 * @param dismissOnClickOutside Whether clicking outside the dialog dismisses it
 * @param fullScreen Whether the default confirm button is shown after [actions]
 * @param confirmText Text used for the default confirm button
 * @param actions Row content for buttons on the trailing side
 * @param content Main content of the dialog
 */
@Composable
fun GenericDialog(
    onDismiss: () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
    text: String? = null,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    fullScreen: Boolean = true,
    confirmText: String = "Close",
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    MaterialTheme {
        // The width class comes from the LocalMOAdaptiveInfo composition local, read before the
        // Dialog opens.
        val dims = LocalMOAdaptiveInfo.current
        // Choose presentation style by width class
        val maxDialogWidth = when (dims.windowWidthClass) {
            // Medium and Expanded share the 560dp cap, so only the outer padding grows between
            // them.
            MOWindowWidthClass.Compact -> 520.dp
            MOWindowWidthClass.Medium -> 560.dp
            MOWindowWidthClass.Expanded -> 560.dp
        }

        val horizontalPadding = when (dims.windowWidthClass) {
            MOWindowWidthClass.Compact -> 16.dp
            MOWindowWidthClass.Medium -> 32.dp
            MOWindowWidthClass.Expanded -> 48.dp
        }

        // With usePlatformDefaultWidth off, the platform's width cap no longer applies, so
        // maxDialogWidth and horizontalPadding below set the dialog's width.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                dismissOnClickOutside = dismissOnClickOutside,
                usePlatformDefaultWidth = false
            )
        ) {
            val shape = RoundedCornerShape(16.dp)

            // widthIn comes before fillMaxWidth, so filling stops at maxDialogWidth. The padding
            // then sits inside that box, around the card. Compact in a 360dp window gives a card
            // 360 - 2*16 = 328dp wide.
            Surface(
                modifier = modifier
                    .widthIn(max = maxDialogWidth)
                    .fillMaxWidth()
                    // Container padding around the dialog based on width class
                    .padding(horizontal = horizontalPadding, vertical = 16.dp),
                shape = shape,
                tonalElevation = 8.dp,
                color = MaterialTheme.colorScheme.surface,
            ) {
                // spacedBy also puts 16dp around each Spacer. Subtitle and content are 16 + 8 + 16
                // = 40dp apart, and content and actions are 40dp apart too.
                Column(
                    modifier = Modifier.padding(24.dp), // MD3-ish inner padding
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Text(
                        text = title,
                        color = Color.White,
                        style = MaterialTheme.typography.headlineSmall,
                        fontWeight = FontWeight.Bold,
                    )
                    // A null text drops the subtitle and its gap. An empty string still adds a row
                    // and a 16dp gap.
                    if (text != null) {
                        Text(
                            text = text,
                            style = MaterialTheme.typography.bodyMedium,
                            color = Color.White.copy(alpha = 0.8f)
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                    // User content
                    content()

                    Spacer(Modifier.height(8.dp))
                    // Trailing actions area
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Custom actions from consumer
                        actions()
                        // Default close/confirm button
                        if (fullScreen) {
                            // When fullScreen is true (the default), this button is added after
                            // the custom actions and calls the same onDismiss as back press and
                            // outside clicks. When false, only the actions are shown.
                            MOButton(
                                onClick = onDismiss,
                                text = confirmText,
                                variant = MOButtonVariant.Text
                            )
                        }
                    }
                }
            }
        }
    }
}

// Previews
@Preview(name = "Generic Dialog – Light")
@Composable
private fun GenericDialogPreview() = MOTheme {
    // Render a static-looking version inline
    GenericDialog(
        onDismiss = {},
        title = "Create New Event",
        text = "You are about to create a new traveling event.",
        content = {
        })
}

@Preview(name = "Generic Dialog + Actions – Light")
@Composable
private fun GenericDialogWithActionsPreview() = MOTheme {
    GenericDialog(
        onDismiss = {},
        title = "Create New Event",
        text = "Provide event details to start a new session.",
        content = {
        },
        actions = {
            MOButton(onClick = {}, text = "Cancel", variant = MOButtonVariant.Text)
            MOButton(onClick = {}, text = "Create", variant = MOButtonVariant.Primary)
        }
    )
}
