/*
 * Holds two composable lambdas that render HorizonComputeProgressBar with isRunning true. One
 * passes progress as null and the other as 0.45F, so both forms the nullable parameter takes are
 * covered.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

public object ComposableSingletonsHorizonComputeProgressBarKt {
  public val horizonProgressBarIndeterminateLambda: @Composable () -> Unit = {
    HorizonComputeProgressBar(
      visible = true,
      progress = null,
    )
  }

  public val horizonProgressBarWithValueLambda: @Composable () -> Unit = {
    HorizonComputeProgressBar(
      visible = true,
      progress = 0.45F,
    )
  }
}
