/*
 * Exposes three composable lambdas that each render MOSunStatusCard with only a title string, one
 * each for extreme, high and moderate solar activity. Each lambda delegates to a private
 * composable, and every other card parameter keeps its default.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsMOSunStatusCardKt {
    val extremeSolarLambda: @Composable () -> Unit = { extremeSolarContent() }
    val highSolarLambda: @Composable () -> Unit = { highSolarContent() }
    val moderateSolarLambda: @Composable () -> Unit = { moderateSolarContent() }

    @Composable
    private fun extremeSolarContent() {
        MOSunStatusCard(
            title = "Extreme solar activity. Night, sun will rise in 8h 30m.",
        )
    }

    @Composable
    private fun highSolarContent() {
        MOSunStatusCard(
            title = "High solar activity. Civil twilight, sun will set in 1h 15m.",
        )
    }

    @Composable
    private fun moderateSolarContent() {
        MOSunStatusCard(
            title = "Moderate solar activity. Sun will set in 6h 45m.",
        )
    }
}
