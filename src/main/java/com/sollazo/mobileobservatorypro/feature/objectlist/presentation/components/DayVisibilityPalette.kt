/*
 * Holds the night-mode settings and runs every colour through
 * RedNightColorMapper.applyNightFilter. The ARGB and companion forms all go through mapColor, so
 * every output matches.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.sollazo.designsystem.theme.RedNightColorMapper

data class DayVisibilityPalette(
    val isNightModeEnabled: Boolean,
    val redAmount: Float,
    val brightness: Float,
) {
    fun mapColor(color: Color): Color {
        // isDark is always passed as true, whatever the palette's fields hold.
        return RedNightColorMapper.applyNightFilter(
            color = color,
            enabled = isNightModeEnabled,
            redAmount = redAmount,
            brightness = brightness,
            isDark = true,
        )
    }

    fun mapColorToArgb(color: Color): Int {
        return mapColor(color).toArgb()
    }

    companion object {
        /** [mapColor] for the renderer's packed colours (Java cannot name the value-class form). */
        @JvmStatic
        fun mapColor(palette: DayVisibilityPalette, color: Long): Long = palette.mapColor(Color(color.toULong())).value.toLong()

        /**
         * Converts the packed Long to a Color the same way as the companion mapColor, then returns
         * ARGB.
         */
        @JvmStatic
        fun mapColorToArgb(palette: DayVisibilityPalette, color: Long): Int = palette.mapColorToArgb(Color(color.toULong()))
    }
}
