/*
 * Shows SettingsDialog with a fixed title, a dismiss callback that does nothing and an empty
 * content lambda, so its content slot is left empty.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

public object ComposableSingletonsSettingsDialogKt {
  @JvmField
  public val emptyDialogContent: @Composable () -> Unit = {
  }

  @JvmField
  public val settingsDialogContent: @Composable () -> Unit = {
    SettingsDialog(
      title = "Sample Settings",
      onDismiss = {},
      content = emptyDialogContent)
  }
}
