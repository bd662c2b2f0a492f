package com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.sollazo.designsystem.theme.RedNightColorMapper

internal data class DayVisibilityPalette(
    val isNightModeEnabled: Boolean,
    val redAmount: Float,
    val brightness: Float,
) {
    /**
     * Every chart color goes through the same night filter, always with accessibility requested,
     * so night-mode colors stay consistent.
     */
    fun mapColor(color: Color): Color {
        return RedNightColorMapper.applyNightFilter(
            color = color,
            isEnabled = isNightModeEnabled,
            redAmount = redAmount,
            brightness = brightness,
            enableAccessibility = true,
        )
    }

    fun mapColorToArgb(color: Color): Int {
        return mapColor(color).toArgb()
    }
}
