package com.sollazo.feature.telescope.presentation.control.components

import androidx.compose.ui.graphics.Color
import com.sollazo.core.telescope.model.SlewRate

/**
 * One dial ring: its slew rate, its radial span as fractions of the dial radius, and its fill
 * colour.
 */
internal data class RingDef(
    val rate: SlewRate,
    val innerFraction: Float,
    val outerFraction: Float,
    val color: Color,
)
