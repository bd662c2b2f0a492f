/*
 * Holds two composable lambdas for TelescopeStatusPanel. One passes a full sample position; the
 * other passes no position while marked connected.
 */
package com.sollazo.feature.telescope.presentation.control.components

import androidx.compose.runtime.Composable
import com.sollazo.core.telescope.model.TelescopePosition

internal object ComposableSingletonsTelescopeStatusPanelKt {
  public val withPosition: @Composable () -> Unit = {
    TelescopeStatusPanel(position = TelescopePosition(raHours = 12.5, decDegrees = -45.25,
        azimuthDegrees = 180.0, altitudeDegrees = 35.5))
  }

  /**
   * isConnected is passed only here, so the positioned lambda relies on that parameter's default.
   */
  public val withoutPosition: @Composable () -> Unit = {
    TelescopeStatusPanel(position = null, isConnected = true)
  }
}
