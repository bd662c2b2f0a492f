/*
 * Holds two fixed composable lambdas that render the top calculation progress component, one with
 * no progress value and one partway through a calculation.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.runtime.Composable
import com.sollazo.feature.events.presentation.CalculationProgress

internal object ComposableSingletonsEventCalculationTopProgress {
  /**
   * Passing null shows the component's state when no progress object is given.
   */
  internal val lambda1: @Composable (() -> Unit) = @Composable {
    EventCalculationTopProgress(
      progress = null,
    )
  }

  /**
   * Sample in-progress state for a single object, with a partial progress value and a message.
   */
  internal val lambda2: @Composable (() -> Unit) = @Composable {
    EventCalculationTopProgress(
      progress = CalculationProgress(
        objectName = "Jupiter",
        progress = 0.45f,
        message = "Calculating Jupiter events",
      ),
    )
  }
}
