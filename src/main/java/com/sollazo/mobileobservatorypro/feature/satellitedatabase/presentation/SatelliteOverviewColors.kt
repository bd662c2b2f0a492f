/*
 * Groups the colours the overview screen uses: backgrounds for the page, cards, card titles and
 * inputs, a brush for the hero area, text, accent and outline colours, two stat row colours, and
 * badge colours.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

private data class SatelliteOverviewColors(
    val background: Color,
    val cardBackground: Color,
    val cardTitleBackground: Color,
    val heroBackground: Brush,
    val primaryText: Color,
    val secondaryText: Color,
    val accent: Color,
    val outline: Color,
    val inputBackground: Color,
    val statRowA: Color,
    val statRowB: Color,
    val badgeBackground: Color,
    val badgeText: Color,
)
