/*
 * Holds fixed composable lambdas for the delete-preset confirmation dialog: one renders the dialog
 * with a sample preset name and no-op callbacks, and two render its button labels.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.sollazo.mobileobservatory.R

internal object ComposableSingletonsDeletePresetConfirmDialog {
  internal val lambda1: @Composable (() -> Unit) = @Composable {
    DeletePresetConfirmDialog(
      presetName = "My Moon Events",
      onConfirm = { },
      onDismiss = { },
    )
  }

  /**
   * The RowScope receiver lets this serve as button content; the label comes from the platform's
   * built-in cancel string, not the app's resources.
   */
  internal val lambda2: @Composable (RowScope.() -> Unit) = @Composable {
    Text(text = stringResource(android.R.string.cancel))
  }

  /**
   * The delete label comes from the app's own resources and is bold, unlike the cancel label.
   */
  internal val lambda3: @Composable (RowScope.() -> Unit) = @Composable {
    Text(
      text = stringResource(R.string.delete),
      fontWeight = FontWeight.Bold
    )
  }
}
