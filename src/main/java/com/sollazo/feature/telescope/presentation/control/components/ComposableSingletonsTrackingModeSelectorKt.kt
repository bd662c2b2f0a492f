/*
 * Holds two composable lambdas that render TrackingModeSelector, one with SIDEREAL selected and
 * one with LUNAR. In both, onModeChanged is a no-op, so neither reports a mode change anywhere.
 */
package com.sollazo.feature.telescope.presentation.control.components

import androidx.compose.runtime.Composable
import com.sollazo.core.telescope.model.TrackingMode

internal object ComposableSingletonsTrackingModeSelectorKt {
  public val siderealSelector: @Composable () -> Unit = {
    TrackingModeSelector(currentMode = TrackingMode.SIDEREAL, onModeChanged = {})
  }

  public val lunarSelector: @Composable () -> Unit = {
    TrackingModeSelector(currentMode = TrackingMode.LUNAR, onModeChanged = {})
  }
}
