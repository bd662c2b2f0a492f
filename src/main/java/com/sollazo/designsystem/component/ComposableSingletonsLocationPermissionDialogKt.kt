/*
 * Holds one composable lambda that renders LocationPermissionDialog as visible, with empty retry
 * and dismiss callbacks.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

public object ComposableSingletonsLocationPermissionDialogKt {
  public val locationPermissionDialogLambda: @Composable () -> Unit = {
    LocationPermissionDialog(
      visible = true,
      onConfirm = {},
      onDismiss = {},
    )
  }
}
