/*
 * Keeps one preview content for GalileanSatellitesSpiralControlBar. It passes true for both
 * boolean arguments and empty lambdas for its three callbacks, so taps do nothing.
 */
package com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components

import androidx.compose.runtime.Composable

object ComposableSingletonsGalileanSatellitesSpiralControlBarKt {

    // Preview content with no-op callbacks
    @JvmField
    val spiralControlBarLambda: @Composable () -> Unit = {
        GalileanSatellitesSpiralControlBar(
            true,
            true,
            {},
            {},
            {}
        )
    }
}
