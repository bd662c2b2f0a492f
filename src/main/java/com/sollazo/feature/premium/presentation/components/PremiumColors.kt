package com.sollazo.feature.premium.presentation.components

import androidx.compose.ui.graphics.Color

/**
 * App-specific color constants for the Premium screen.
 *
 * @property secondaryBorderColor Background for the secondary button container.
 * @property glowShadowColor Shadow color for the glowing button effect.
 * @property glowBorderColor Border color used on the primary glowing button.
 */
object PremiumColors {
    val primaryColor = Color(0xFF0A0E14)
    val secondaryBorderColor = Color(0xFF151B24)
    val glowShadowColor = Color(0xFFFFD700)
    val glowBorderColor = Color(0xFFFFA500)
    val highlightColor = Color(0xFF6B4CE6)
    val infoColor = Color(0xFF1E90FF)
    val accentColor = Color.White
    /**
     * These are derived from accentColor at 70% and 50% alpha, so changing accentColor changes
     * both of them too.
     */
    val accentColorMuted = accentColor.copy(alpha = 0.7f)
    val accentColorFaint = accentColor.copy(alpha = 0.5f)
}
