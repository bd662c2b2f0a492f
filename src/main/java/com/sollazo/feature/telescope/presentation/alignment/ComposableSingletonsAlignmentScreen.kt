/*
 * Holds button labels built once with composableLambdaInstance, so the same lambda objects are
 * reused as button content on each composition. Each takes and ignores the RowScope a button slot
 * supplies, then draws one Text.
 */
package com.sollazo.feature.telescope.presentation.alignment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.sollazo.mobileobservatory.R

// Shared button label lambdas used by the alignment screen.
internal object ComposableSingletonsAlignmentScreen {
  /**
   * The integer is this lambda's Compose group key and is distinct for each instance; false turns
   * off change tracking, since the body captures nothing.
   */
  val starCenteredSyncLabel: ComposableLambda = composableLambdaInstance(
      -1191566808,
      false,
      @Composable { _: RowScope ->
          Text(text = stringResource(R.string.telescope_star_centered_sync))
      })

  /**
   * Same text as secondContinueLabel and thirdContinueLabel, but a separate instance with its own
   * key.
   */
  val continueLabel: ComposableLambda = composableLambdaInstance(
      -661523789,
      false,
      @Composable { _: RowScope ->
          Text(text = stringResource(R.string.telescope_alignment_continue))
      })

  /**
   * The color is a packed ARGB literal, the same one backLabel uses.
   */
  val skipSecondStarLabel: ComposableLambda = composableLambdaInstance(
      753475155,
      false,
      @Composable { _: RowScope ->
          Text(text = stringResource(R.string.telescope_skip_second_star), color =
              Color(0xFF4A90D9))
      })

  val backLabel: ComposableLambda = composableLambdaInstance(
      -2006444767,
      false,
      @Composable { _: RowScope -> Text(text = "Back", color = Color(0xFF4A90D9)) })

  val secondContinueLabel: ComposableLambda = composableLambdaInstance(
      842284009,
      false,
      @Composable { _: RowScope ->
          Text(text = stringResource(R.string.telescope_alignment_continue))
      })

  /**
   * Like backLabel, the text is a literal rather than a string resource.
   */
  val retryLabel: ComposableLambda = composableLambdaInstance(
      701332942,
      false,
      @Composable { _: RowScope -> Text(text = "Retry") })

  val thirdContinueLabel: ComposableLambda = composableLambdaInstance(
      -32482014,
      false,
      @Composable { _: RowScope ->
          Text(text = stringResource(R.string.telescope_alignment_continue))
      })
}
