/*
 * Holds one composable lambda that renders LocationFetchFailedDialog as visible, with empty retry
 * and dismiss callbacks.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

public object ComposableSingletonsLocationFetchFailedDialogKt {
  public val locationFetchFailedDialogLambda: @Composable () -> Unit = {
    LocationFetchFailedDialog(
      visible = true,
      onSelectManually = {},
      onDismiss = {},
    )
  }
}
