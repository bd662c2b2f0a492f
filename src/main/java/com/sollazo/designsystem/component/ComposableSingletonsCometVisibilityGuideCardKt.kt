package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Singleton holding the sample CometVisibilityGuideCard composable.
 */
internal object ComposableSingletonsCometVisibilityGuideCardKt {
    val `composableLambda` = composableLambdaInstance(
        95483537,
        false,
        @Composable {
            // All values are plain display strings, so nothing is formatted, converted or
            // validated here.
            CometVisibilityGuideCard(
                bestTimeUt = "21:30",
                directionAtPeak = "225\u00b0 SW",
                altitudeAtPeak = "35\u00b0",
                maxMagnitude = "3.2",
                dawnUt = "18:15",
                duskUt = "03:45",
                viewingSummary = "Visible after sunset in the southwestern sky. Best viewing around 21:30 at 35\u00b0 altitude.",
            )
        },
    )
}
