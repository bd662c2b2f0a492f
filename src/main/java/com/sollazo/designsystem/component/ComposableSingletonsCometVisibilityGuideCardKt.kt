/*
 * Keeps one reusable composable lambda that fills CometVisibilityGuideCard with fixed display
 * strings, so the card renders without live observation data.
 */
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
            // Each value is a preformatted string with its unit already attached; extra4 and
            // extra5 are plain clock times.
            CometVisibilityGuideCard(
                bestTime = "21:30",
                direction = "225\u00b0 SW",
                altitude = "35\u00b0",
                magnitude = "3.2",
                extra4 = "18:15",
                extra5 = "03:45",
                note = "Visible after sunset in the southwestern sky. Best viewing around 21:30 at 35\u00b0 altitude.",
            )
        },
    )
}
