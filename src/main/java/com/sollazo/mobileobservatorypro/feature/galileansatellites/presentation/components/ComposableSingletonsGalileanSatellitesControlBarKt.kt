/*
 * Keeps one preview content for GalileanSatellitesControlBar. It passes true for both flags and
 * empty lambdas for the three callbacks, so taps do nothing.
 */
package com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components

import androidx.compose.runtime.Composable

object ComposableSingletonsGalileanSatellitesControlBarKt {

    // Preview content with no-op callbacks
    @JvmField
    val controlBarLambda: @Composable () -> Unit = {
        GalileanSatellitesControlBar(
            true,
            true,
            {},
            {},
            {}
        )
    }
}
