/*
 * Keeps one view's night-mode flag, red amount and brightness, and runs each color through
 * RedNightColorMapper.applyNightFilter with those settings.
 */
package com.sollazo.designsystem.component

import androidx.compose.ui.graphics.Color
import com.sollazo.designsystem.theme.RedNightColorMapper

internal data class AltitudeAzimuthPalette(
    val isNightModeEnabled: Boolean,
    val redAmount: Float,
    val brightness: Float
) {
    /**
     * Passes the three stored settings plus a fixed true final argument, so every color mapped by
     * one palette gets identical filter inputs.
     */
    fun mapColor(color: Color): Color = RedNightColorMapper.applyNightFilter(
        color,
        isNightModeEnabled,
        redAmount,
        brightness,
        true
    )
}
