/*
 * Bundles a gradient Brush with the single color at its center.
 */
package com.sollazo.designsystem.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

data class GradientWithCenter(
    val brush: Brush, // 渐变 Brush
    val centerColor: Color // 中心渐变色
)
