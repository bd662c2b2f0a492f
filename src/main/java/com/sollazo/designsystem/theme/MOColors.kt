/*
 * Collects design tokens in one singleton: fixed brand and twilight colors stored once, and
 * @Composable getters that re-read MaterialTheme.colorScheme on each access, so they follow
 * whichever scheme the enclosing theme provides. Many tokens take a scheme role and replace its
 * alpha. Status success and warning instead return fixed constants from Colors.kt. The getters can
 * only be read during composition.
 */
package com.sollazo.designsystem.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object MOColors {
    // Primary Brand Colors
    val brandPrimary = Color(0xFF1E3A5F)
    val brandSecondary = Color(0xFF213751)
    val brandAccent = Color(0xFF193454)
    val brandDark = Color(0xFF1B3047)
    /**
     * brandLight holds the same value as DarkNeutral in Colors.kt.
     */
    val brandLight = Color(0xFF0A0E27)

    // Twilight phases (1 = morning, 2 = evening), the colours of the twilight gradients
    val twilightCivil1 = Color(0xFF336699)
    /**
     * Morning and evening phases mirror each other with identical values, so the gradients are
     * symmetric.
     */
    val twilightNautical1 = Color(0xFF003366)
    val twilightAstronomical1 = Color(0xFF001F4D)
    val twilightAstronomical2 = Color(0xFF001F4D)
    val twilightNautical2 = Color(0xFF003366)
    val twilightCivil2 = Color(0xFF336699)
    
    // Interactive States (based on current theme)
    val interactivePrimary: Color
        @Composable get() = MaterialTheme.colorScheme.primary
    
    val interactiveSecondary: Color
        @Composable get() = MaterialTheme.colorScheme.secondary
    
    val interactiveSelected: Color
        /**
         * copy(alpha = ...) sets alpha outright rather than scaling it, so an opaque primary
         * becomes 40% opaque here and 8% or 12% in the states below.
         */
        @Composable get() = MaterialTheme.colorScheme.primary.copy(alpha = 0.4f)
    
    val interactiveHover: Color
        @Composable get() = MaterialTheme.colorScheme.primary.copy(alpha = 0.08f)
    
    val interactiveFocus: Color
        /**
         * Focus and pressed share 0.12 alpha, so the two states render identically.
         */
        @Composable get() = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
    
    val interactivePressed: Color
        @Composable get() = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
    
    // Text Colors (based on current theme)
    val textPrimary: Color
        @Composable get() = MaterialTheme.colorScheme.onSurface
    
    val textSecondary: Color  
        @Composable get() = MaterialTheme.colorScheme.onSurfaceVariant
    
    val textLink: Color
        /**
         * textLink, textPrimary and textOnSurface all resolve to onSurface, so links get no
         * separate color.
         */
        @Composable get() = MaterialTheme.colorScheme.onSurface
    
    val textDisabled: Color
        /**
         * The disabled tone is onSurface at 0.38 alpha, under the same replace-not-multiply rule.
         */
        @Composable get() = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
    
    val textOnPrimary: Color
        @Composable get() = MaterialTheme.colorScheme.onPrimary
    
    val textOnSurface: Color
        @Composable get() = MaterialTheme.colorScheme.onSurface
    
    // Surface Colors (based on current theme)
    val surfaceBackground: Color
        @Composable get() = MaterialTheme.colorScheme.background
    
    val surfaceVariant: Color
        @Composable get() = MaterialTheme.colorScheme.surfaceVariant
    
    val surfaceElevated: Color
        /**
         * Even an opaque surface turns 5% see-through here.
         */
        @Composable get() = MaterialTheme.colorScheme.surface.copy(alpha = 0.95f)
    
    val surfaceCard: Color
        @Composable get() = MaterialTheme.colorScheme.surface
    
    val surfaceContainer: Color
        @Composable get() = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)
    
    // Border Colors (based on current theme)
    val borderStrong: Color
        @Composable get() = MaterialTheme.colorScheme.primary
    
    val borderPrimary: Color
        @Composable get() = MaterialTheme.colorScheme.outline
    
    val borderSubtle: Color
        @Composable get() = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
    
    val divider: Color
        @Composable get() = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.2f)
    
    // Status Colors
    val statusSuccess: Color
        /**
         * Unlike appColor.success, which is Neutral400 in the dark set, this returns Success in
         * both themes.
         */
        @Composable get() = Success
    
    val statusWarning: Color
        @Composable get() = Warning
    
    val statusError: Color
        @Composable get() = MaterialTheme.colorScheme.error
    
    val statusInfo: Color
        @Composable get() = MaterialTheme.colorScheme.primary
    
    // Status Background Colors
    val statusSuccessBackground: Color
        /**
         * Backgrounds take the matching foreground at 0.12 alpha; success and warning stay
         * theme-independent while error and info follow the scheme.
         */
        @Composable get() = Success.copy(alpha = 0.12f)
    
    val statusWarningBackground: Color
        @Composable get() = Warning.copy(alpha = 0.12f)
    
    val statusErrorBackground: Color
        @Composable get() = MaterialTheme.colorScheme.error.copy(alpha = 0.12f)
    
    val statusInfoBackground: Color
        @Composable get() = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
    
    // Gradient Colors
    val gradientCosmicEnd: Color
        @Composable get() = MaterialTheme.colorScheme.primary
    
    // Overlay Colors
    val overlayScrim: Color
        /**
         * Overlays use fixed black or white with alpha, so they do not change between themes.
         */
        @Composable get() = Color.Black.copy(alpha = 0.6f)
    
    val overlayDark: Color
        @Composable get() = Color.Black.copy(alpha = 0.2f)
    
    val overlayLight: Color
        @Composable get() = Color.White.copy(alpha = 0.05f)
}
