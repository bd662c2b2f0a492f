/*
 * Holds two fixed composable lambdas that render ConnectionStatusBadge in its connected and
 * disconnected states. Both pass a no-op final callback, so the badge can be shown without a live
 * connection.
 */
package com.sollazo.feature.telescope.presentation.control.components

import androidx.compose.runtime.Composable
import com.sollazo.core.telescope.model.TelescopeConnectionState
import com.sollazo.core.telescope.model.TelescopeProtocol
import com.sollazo.feature.telescope.domain.model.ConnectionMedium

internal object ComposableSingletonsConnectionStatusBadgeKt {
  public val connectedBadge: @Composable () -> Unit = {
    ConnectionStatusBadge(TelescopeConnectionState.CONNECTED, "Meade LX200",
        ConnectionMedium.BLUETOOTH, TelescopeProtocol.LX200, {})
  }

  /**
   * Passes null as the device name to go with the disconnected state, and uses WIFI rather than
   * BLUETOOTH as the medium.
   */
  public val disconnectedBadge: @Composable () -> Unit = {
    ConnectionStatusBadge(TelescopeConnectionState.DISCONNECTED, null, ConnectionMedium.WIFI,
        TelescopeProtocol.LX200, {})
  }
}
