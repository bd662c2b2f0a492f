package com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.components

import androidx.compose.runtime.Composable

/**
 * Shared composable lambda showing the spiral control bar with no-op callbacks.
 */
internal object ComposableSingletonsSaturnMoonsSpiralControlBarKt {
    /**
     * Arguments are positional: both flags are true and all three callbacks do nothing.
     */
    @JvmField
    val spiralControlBarPreviewContent: @Composable () -> Unit = {
        SaturnMoonsSpiralControlBar(
            true,
            true,
            {},
            {},
            {}
        )
    }
}
