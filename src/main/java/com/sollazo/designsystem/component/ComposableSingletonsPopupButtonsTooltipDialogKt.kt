/*
 * Renders PopupButtonTooltipDialog once for each PopupButtonType shown, each with the same true
 * flag and an empty callback, so only the type differs.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

val centerPopupLambda: @Composable () -> Unit = {
    PopupButtonTooltipDialog(PopupButtonType.CENTER, true, {})
}

val lockPopupLambda: @Composable () -> Unit = {
    PopupButtonTooltipDialog(PopupButtonType.LOCK, true, {})
}

val pathPopupLambda: @Composable () -> Unit = {
    PopupButtonTooltipDialog(PopupButtonType.PATH, true, {})
}
