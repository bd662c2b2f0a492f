/*
 * Holds one set of colours for the solar-system overview screen. Every field is a solid Color
 * except heroBackground, which is a Brush so it can be a gradient.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

internal data class SolarSystemOverviewColors(
    val background: Color,
    val cardBackground: Color,
    val cardTitleBackground: Color,
    val heroBackground: Brush,
    val primaryText: Color,
    val secondaryText: Color,
    val accent: Color,
    val outline: Color,
    val statRowA: Color,
    val statRowB: Color
)
