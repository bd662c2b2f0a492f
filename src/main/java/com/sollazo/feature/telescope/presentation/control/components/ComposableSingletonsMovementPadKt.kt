/*
 * Holds one composable lambda that renders MovementPad enabled at SlewRate.FIND, with its move,
 * stop and home callbacks all no-ops.
 */
package com.sollazo.feature.telescope.presentation.control.components

import androidx.compose.runtime.Composable
import com.sollazo.core.telescope.model.SlewRate

internal object ComposableSingletonsMovementPadKt {
  public val movementPad: @Composable () -> Unit = {
    MovementPad(slewRate = SlewRate.FIND, onStartMove = { _, _ -> }, onStopMove = {}, isEnabled =
        true, onGoHome = {})
  }
}
