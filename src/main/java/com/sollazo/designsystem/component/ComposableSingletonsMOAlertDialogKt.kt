/*
 * Holds four sample MOAlertDialog previews as composable lambdas. Each passes true and an empty
 * lambda as its first two arguments and uses no-op callbacks, so each renders fixed text without
 * reacting. The samples differ only in which optional arguments they supply: an icon with two
 * buttons, one button, or no button.
 */
package com.sollazo.designsystem.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable

/** Sample dialogs shown in the design system showcase. */
object ComposableSingletonsMOAlertDialogKt {

    /**
     * The only sample that supplies an icon and both confirm and dismiss actions.
     */
    val deleteItemDialog: @Composable () -> Unit = {
        MOAlertDialog(
            true,
            {},
            "Delete Item",
            subtitle = "Are you sure you want to delete this item? This action cannot be undone.",
            icon = Icons.Filled.Warning,
            confirmText = "Delete",
            onConfirm = {},
            dismissText = "Cancel",
            onDismissAction = {}
        )
    }

    /**
     * Supplies a confirm button only, with no icon or dismiss text.
     */
    val downloadCompleteDialog: @Composable () -> Unit = {
        MOAlertDialog(
            true,
            {},
            "Download Complete",
            subtitle = "Your astronomical data has been successfully downloaded and is now available offline.",
            confirmText = "OK",
            onConfirm = {}
        )
    }

    /**
     * Supplies only dismissText, the reverse of the download sample.
     */
    val informationDialog: @Composable () -> Unit = {
        MOAlertDialog(
            true,
            {},
            "Information",
            subtitle = "The satellite tracking feature requires location permissions to provide accurate predictions for your area.",
            dismissText = "Got it"
        )
    }

    /**
     * Passes no button text or actions at all, only a title and a subtitle.
     */
    val loadingDialog: @Composable () -> Unit = {
        MOAlertDialog(
            true,
            {},
            "Loading",
            subtitle = "Please wait while we calculate the best viewing times for tonight's celestial events..."
        )
    }
}
