/*
 * Holds composable lambdas that render GenericDialog with fixed sample content. Slot lambdas
 * supply the body and the action row, and two whole-dialog lambdas plug those slots in. Each
 * dialog lambda reads its slot from the object only when it runs, so declaration order inside the
 * object does not matter. All click and dismiss callbacks are empty.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

public object ComposableSingletonsGenericDialogKt {
  /**
   * Draws nothing, which gives a RowScope slot with no content.
   */
  public val emptyActionsSlotLambda: @Composable RowScope.() -> Unit = {
  }

  public val dialogContentSlotLambda: @Composable ColumnScope.() -> Unit = {
    Text(
      text = "This is the main content area of the dialog. You can put any composable content here.",
      color = Color.White.copy(alpha = 0.8F),
      style = MaterialTheme.typography.bodyMedium,
    )
    Spacer(modifier = Modifier.height(16.dp))
    repeat(3) { index ->
      Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White.copy(alpha = 0.1F)),
      ) {
        // Because repeat(3) counts index from 0 to 2, the labels read Content item 1, 2 and 3.
        Text(
          text = "Content item " + (index + 1),
          modifier = Modifier.padding(16.dp),
          color = Color.White,
        )
      }
    }
  }

  /**
   * Omits actions, so GenericDialog's default values for those parameters apply
   * here.
   */
  public val downloadsDialogLambda: @Composable () -> Unit = {
    GenericDialog(
      onDismiss = {},
      title = "Downloads",
      text = "Manage your astronomical data downloads",
      content = ComposableSingletonsGenericDialogKt.dialogContentSlotLambda,
    )
  }

  /**
   * Two text-variant buttons separated by an 8 dp gap, and both onClick handlers are empty.
   */
  public val dialogActionsSlotLambda: @Composable RowScope.() -> Unit = {
    MOButton(
      onClick = {},
      text = "Cancel",
      variant = MOButtonVariant.Text,
    )
    Spacer(modifier = Modifier.width(8.dp))
    MOButton(
      onClick = {},
      text = "Confirm",
      variant = MOButtonVariant.Text,
    )
  }

  public val dialogWarningSlotLambda: @Composable ColumnScope.() -> Unit = {
    Text(
      text = "This action cannot be undone. Please confirm that you want to continue.",
      color = Color.White.copy(alpha = 0.8F),
      style = MaterialTheme.typography.bodyMedium,
    )
  }

  /**
   * Unlike the downloads preview, this one passes close = false and an actions row, and pairs the
   * Cancel and Confirm slot with the warning text.
   */
  public val confirmActionDialogLambda: @Composable () -> Unit = {
    GenericDialog(
      onDismiss = {},
      title = "Confirm Action",
      text = "Are you sure you want to proceed?",
      actions = ComposableSingletonsGenericDialogKt.dialogActionsSlotLambda,
      content = ComposableSingletonsGenericDialogKt.dialogWarningSlotLambda,
    )
  }
}
