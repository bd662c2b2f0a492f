/*
 * Holds fixed Compose colors as named vals; nothing here computes or filters them. paletteColor07,
 * 09 and 11 share one value, and draggingSurface matches paletteColor08. Each is a separate val,
 * so editing one leaves the others unchanged.
 */
package com.sollazo.designsystem.theme

import androidx.compose.ui.graphics.Color

object RedNightPalette {
    val paletteColor01 = Color(0xFF040001)
    val paletteColor02 = Color(0xFF110203)
    val paletteColor03 = Color(0xFF190507)
    val paletteColor04 = Color(0xFF170406)
    val paletteColor05 = Color(0xFF22070A)
    val paletteColor06 = Color(0xFF180507)
    val paletteColor07 = Color(0xFF160406)
    val paletteColor08 = Color(0xFF2A0B0F)
    val paletteColor09 = Color(0xFF160406)
    val paletteColor10 = Color(0xFF0F0203)
    val paletteColor11 = Color(0xFF160406)
    val paletteColor12 = Color(0xFF24080B)
    val paletteColor13 = Color(0xFF0B0102)
    val paletteColor14 = Color(0xFF140305)
    val paletteColor15 = Color(0xFF1D0608)
    /** Surface of a card being dragged (lighter than the card surface paletteColor03). */
    val draggingSurface = Color(0xFF2A0B0F)
}
