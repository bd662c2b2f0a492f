/*
 * Wraps the Material 3 AlertDialog so that its width follows the window width class from
 * LocalMOAdaptiveInfo. The class picks a side inset and a width cap, and both are added to the
 * caller's modifier. Every other argument is passed through unchanged. The default properties turn
 * off usePlatformDefaultWidth, so the cap set here limits the width instead of the platform's own
 * dialog width.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

@Composable
fun MOAdaptiveAlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
    shape: Shape = AlertDialogDefaults.shape,
    containerColor: Color = AlertDialogDefaults.containerColor,
    iconContentColor: Color = AlertDialogDefaults.iconContentColor,
    titleContentColor: Color = AlertDialogDefaults.titleContentColor,
    textContentColor: Color = AlertDialogDefaults.textContentColor,
    tonalElevation: Dp = 0.dp,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
) {
    // The value comes from the nearest ProvideMOAdaptiveInfo. With no provider above, the local's
    // default is Compact, which gives a 520.dp cap and a 20.dp inset.
    val adaptiveInfo = LocalMOAdaptiveInfo.current
    val maxDialogWidth = when (adaptiveInfo.windowWidthClass) {
        MOWindowWidthClass.Compact -> 520.dp
        MOWindowWidthClass.Medium -> 560.dp
        MOWindowWidthClass.Expanded -> 560.dp
    }
    val horizontalPadding = when (adaptiveInfo.windowWidthClass) {
        MOWindowWidthClass.Compact -> 20.dp
        MOWindowWidthClass.Medium -> 32.dp
        MOWindowWidthClass.Expanded -> 48.dp
    }

    // The padding comes before widthIn, so the inset sits outside the cap. On a 400dp Compact
    // window the dialog gets at most 400 − 2×20 = 360dp, which is below the 520dp cap. On a wide
    // Expanded window, the 560dp cap is the limit.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton,
        modifier = modifier
            .padding(horizontal = horizontalPadding)
            .widthIn(max = maxDialogWidth),
        dismissButton = dismissButton,
        icon = icon,
        title = title,
        text = text,
        shape = shape,
        containerColor = containerColor,
        iconContentColor = iconContentColor,
        titleContentColor = titleContentColor,
        textContentColor = textContentColor,
        tonalElevation = tonalElevation,
        properties = properties,
    )
}
