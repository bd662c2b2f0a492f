/*
 * Bundles the colors for surfaces, accent states, text, preset markers and chart drawing into one
 * immutable value.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.ui.graphics.Color

/**
 * As a data class, two palettes with equal colors compare equal, and copy can swap single entries.
 */
data class AstroCalculatorColorPalette(
    val background: Color,
    val cardBackground: Color,
    val tabBackground: Color,
    val insetSurface: Color,
    val previewBackground: Color,
    val overlayLabelBackground: Color,
    val accent: Color,
    val accentLight: Color,
    val accentContainer: Color,
    val accentOnContainer: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val presetIndicator: Color,
    val neutralButtonBackground: Color,
    val chartBackground: Color,
    val chartGrid: Color,
    val chartText: Color,
    val chartMarker: Color,
)
