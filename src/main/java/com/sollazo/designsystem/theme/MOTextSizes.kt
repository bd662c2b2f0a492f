/*
 * Gathers the app's text styles and fixed text sizes in one place. Each style getter is composable
 * and reads MaterialTheme.typography every time it is called, so it returns whatever typography
 * the nearest MaterialTheme provides and can only be used during composition. The private
 * constructor means the companion's instance is the only object, and getSizes also hands it out.
 */
package com.sollazo.designsystem.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Text styles mapped onto the Material typography roles, plus fixed text sizes in sp.
 */
class MOTextSizes private constructor() {

    // Display
    @get:Composable @get:ReadOnlyComposable
    val displayStyleXLarge: TextStyle get() = MaterialTheme.typography.displayLarge
    /**
     * Names here sit one step below Material's: the Large name reads displayMedium, while XLarge
     * above reads displayLarge and Medium reads displaySmall.
     */
    @get:Composable @get:ReadOnlyComposable
    val displayStyleLarge: TextStyle get() = MaterialTheme.typography.displayMedium
    @get:Composable @get:ReadOnlyComposable
    val displayStyleMedium: TextStyle get() = MaterialTheme.typography.displaySmall

    // Headlines
    @get:Composable @get:ReadOnlyComposable
    val headingStyleXLarge: TextStyle get() = MaterialTheme.typography.headlineLarge
    /**
     * Headlines use the same one-step shift as display, from XLarge down to headlineLarge.
     */
    @get:Composable @get:ReadOnlyComposable
    val headingStyleLarge: TextStyle get() = MaterialTheme.typography.headlineMedium
    @get:Composable @get:ReadOnlyComposable
    val headingStyleMedium: TextStyle get() = MaterialTheme.typography.headlineSmall

    // Titles
    @get:Composable @get:ReadOnlyComposable
    val titleStyleLarge: TextStyle get() = MaterialTheme.typography.titleLarge
    /**
     * Titles, body and labels keep Material's size names one to one.
     */
    @get:Composable @get:ReadOnlyComposable
    val titleStyleMedium: TextStyle get() = MaterialTheme.typography.titleMedium
    @get:Composable @get:ReadOnlyComposable
    val titleStyleSmall: TextStyle get() = MaterialTheme.typography.titleSmall

    // Body
    @get:Composable @get:ReadOnlyComposable
    val bodyStyleLarge: TextStyle get() = MaterialTheme.typography.bodyLarge
    @get:Composable @get:ReadOnlyComposable
    val bodyStyleMedium: TextStyle get() = MaterialTheme.typography.bodyMedium
    @get:Composable @get:ReadOnlyComposable
    val bodyStyleSmall: TextStyle get() = MaterialTheme.typography.bodySmall

    // Labels
    @get:Composable @get:ReadOnlyComposable
    val labelStyleLarge: TextStyle get() = MaterialTheme.typography.labelLarge
    @get:Composable @get:ReadOnlyComposable
    val labelStyleMedium: TextStyle get() = MaterialTheme.typography.labelMedium
    @get:Composable @get:ReadOnlyComposable
    val labelStyleSmall: TextStyle get() = MaterialTheme.typography.labelSmall

    /**
     * Companion values are plain properties, so unlike the style getters they can be read outside
     * composition.
     */
    companion object {
        /** Shared singleton instance. */
        val instance = MOTextSizes()

        // Fixed text sizes in sp.
        val textSize50 = 50.sp
        /**
         * Sp units scale with the user's font size setting, so 40.sp renders larger when the
         * system font scale is above 1.
         */
        val textSize40 = 40.sp
        val textSize32 = 32.sp
        val textSize28 = 28.sp
        val textSize24 = 24.sp
        val textSize20 = 20.sp
        val textSize18 = 18.sp
        /**
         * Suffixed names such as textSize18b hold the same value as their unsuffixed twin but are
         * separate properties, so changing one leaves the other unchanged.
         */
        val textSize18b = 18.sp
        val textSize16 = 16.sp
        val textSize15 = 15.sp
        val textSize14 = 14.sp
        val textSize13 = 13.sp
        val textSize14b = 14.sp
        val textSize12 = 12.sp
        val textSize11 = 11.sp
        val textSize10 = 10.sp
        val textSize10b = 10.sp
        val textSize9 = 9.sp
        val textSize14c = 14.sp
        val textSize13c = 13.sp
        val textSize16b = 16.sp
        val textSize14d = 14.sp
        val textSize18c = 18.sp
        val textSize16c = 16.sp
    }
}
