/*
 * Stores three composable lambdas, each rendering one MOPremiumBadge configuration, so the badge
 * sizes and a recolored variant can be viewed apart from any screen.
 */
package com.sollazo.designsystem.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Science
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Preview content for [MOPremiumBadge]. */
object ComposableSingletonsMOPremiumBadgeKt {
    val smallBadgePreview: @Composable () -> Unit = {
        MOPremiumBadge(size = PremiumBadgeSize.Small)
    }

    val mediumBadgePreview: @Composable () -> Unit = {
        MOPremiumBadge(size = PremiumBadgeSize.Medium)
    }

    /**
     * Overrides the text, colors and icon instead of the size, so the size stays at
     * MOPremiumBadge's default.
     */
    val betaBadgePreview: @Composable () -> Unit = {
        MOPremiumBadge(
            text = "BETA",
            containerColor = (Color(0xFFFF6B35)),
            contentColor = Color.White,
            icon = Icons.Outlined.Science
        )
    }
}
